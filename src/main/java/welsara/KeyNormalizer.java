/*
 * Formats a DatabaseTable as a TextValue built from a fixed prefix, the table's string form and a
 * second fixed string given to appendJoined; one shared instance serves all callers.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class KeyNormalizer extends Action implements Consumer {
   protected static final KeyNormalizer INSTANCE;
   private static String[] strings;

   @Override
   public Object apply(Object value) {
      return this.format((DatabaseTable)value);
   }

   /**
    * The table becomes text by string concatenation, so a null request yields the text null here
    * instead of an exception.
    */
   public final TextValue format(@NotNull DatabaseTable request) {
      return TextValue.of(
         TextValue.appendJoined(TextValue.identity(strings[0] + request), strings[1]));
   }

   KeyNormalizer() {
      super(1);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1749108881),
            StringDecoder.decode("", 2105056106)};
   }

   static {
      initStrings();
      INSTANCE = new KeyNormalizer();
   }

}
