/*
 * Builds a table definition statement as text from a DatabaseTable and a set of column lines,
 * using an Environment for the trailing prefix and suffix. Blank lines are dropped and the rest
 * are joined with a fixed separator. The result is wrapped in fixed fragments from the strings
 * table and the whole is passed through TextValue.identity. The same Environment is exposed under
 * three getter names. The strings table is filled once in the static initializer, before any
 * method can run.
 */
package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

final class TableDefinitionBuilder {
   /**
    * Set once in the constructor and read on every build for its prefix and suffix.
    */
   @NotNull
   private final Environment context;
   private static String[] strings;

   @NotNull
   public final String buildTableDefinition(@NotNull DatabaseTable request, @NotNull String[] lines) {
      // Works on a copy so the caller's array is left untouched; a null element would throw on its
      // length check.
      String[] copy = Arrays.copyOf(lines, lines.length);
      // only non-empty lines are joined
      Collection<String> nonEmpty = new ArrayList<>();
      for (String line : copy) {
         if (line.length() > 0) {
            nonEmpty.add(line);
         }
      }
      // The layout is strings[0], then the joined lines, then strings[2], prefix and suffix. For
      // example, lines {"id", "", "name"} join as "id" + strings[1] + "name". With no non-empty
      // lines the join is empty, but the fixed fragments remain.
      String body = strings[0]
            + ListFactory.joinToString(nonEmpty, strings[1], null, null, 0, null, null, 62, null)
            + strings[2] + this.context.getPrefix() + this.context.getSuffix();
      // The request goes in through its toString, after strings[3] and before the body.
      return TextValue.identity(strings[3] + request + body);
   }

   @NotNull
   public final Environment getContext() {
      return this.context;
   }

   /**
    * The context must be non-null. It is held by reference, so later changes to that Environment
    * show in definitions built afterwards.
    */
   public TableDefinitionBuilder(@NotNull Environment context) {
      super();
      this.context = context;
   }

   private static void initStrings() {

      // Each entry is decoded once here, and indexes used elsewhere depend on the order below.
      strings = new String[]{
                  StringDecoder.decode("", -1482721642),
                  StringDecoder.decode("", -888872314),
                  StringDecoder.decode("", 1834421388),
                  StringDecoder.decode("", 77138813),
                  StringDecoder.decode("", -1398056243),
                  StringDecoder.decode("", 284048844),
                  StringDecoder.decode("", 1128127998),
                  StringDecoder.decode("", 1604463112),
                  StringDecoder.decode("", -1368520861),
                  StringDecoder.decode("", -804616446),
                  StringDecoder.decode("", -693777726),
                  StringDecoder.decode("", 1505153837),
                  StringDecoder.decode("", 10639960),
                  StringDecoder.decode("", 1545828412),
                  StringDecoder.decode("", 553751760),
                  StringDecoder.decode("", 1950037829),
                  StringDecoder.decode("", -1652606434),
                  StringDecoder.decode("", 207736969),
                  StringDecoder.decode("", -11703717),
                  StringDecoder.decode("", 2098826592),
                  StringDecoder.decode("", 198163254),
                  StringDecoder.decode("", -805418184),
                  StringDecoder.decode("", 1869759158),
                  StringDecoder.decode("", 783217677),
                  StringDecoder.decode("", -1820200019),
                  StringDecoder.decode("", -1225778122),
                  StringDecoder.decode("", 1560167293),
                  StringDecoder.decode("", 699393666),
                  StringDecoder.decode("", 553713019),
                  StringDecoder.decode("", -1376283978),
                  StringDecoder.decode("", 867348240),
                  StringDecoder.decode("", 553062480),
                  StringDecoder.decode("", 830230952),
                  StringDecoder.decode("", -329393680),
                  StringDecoder.decode("", -1983268965),
                  StringDecoder.decode("", -692516941),
                  StringDecoder.decode("", -1150699369),
                  StringDecoder.decode("", 1444039412),
                  StringDecoder.decode("", 1680802274),
                  StringDecoder.decode("", 1947093891),
                  StringDecoder.decode("", 230788230),
                  StringDecoder.decode("", 255718411),
                  StringDecoder.decode("", 991974129),
                  StringDecoder.decode("", 233294315),
                  StringDecoder.decode("", -697757398),
                  StringDecoder.decode("", -716140842),
                  StringDecoder.decode("", 677444780),
                  StringDecoder.decode("", -437297649),
                  StringDecoder.decode("", -1483619773),
                  StringDecoder.decode("", 2127004474),
                  StringDecoder.decode("", -1981836905),
                  StringDecoder.decode("", -620273183),
                  StringDecoder.decode("", 894890417),
                  StringDecoder.decode("", 903388259)
               };

   }

   static {
      initStrings();
   }

   /** The dialect environment (the name {@link BatchWriter} reads it by). */
   @NotNull
   public final Environment getDriver() {
      return this.context;
   }

   /** The dialect environment, whose content is the table options. */
   @NotNull
   public final Environment getResult() {
      return this.context;
   }
}
