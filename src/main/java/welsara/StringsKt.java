/*
 * Provides character and prefix helpers for text. getOrNull returns the character at an index, or
 * null when the index is out of range. last returns the final character and throws on empty text.
 * take keeps the first n characters, and dropLast removes the last n by asking
 * StringFunctions.take for the remaining length. Each public method first passes its text argument
 * to Checks.checkParameterNotNull with an entry from the static strings array as the message. That
 * array is filled by initStrings in the static initializer, before any method body runs.
 */
package welsara;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only static members. The shown methods need no instance and share just the strings table,
 * so they can be called in any order once the class has been initialized.
 */
class StringsKt extends LabelStrings {

   /**
    * Message table read by fixed position: index 8 in getOrNull, 13 and 14 in last, 47 to 49 in
    * dropLast, and 101 to 104 in take. It is assigned once by initStrings during class
    * initialization, and in this class it is only read after that.
    */
   private static String[] strings;

   static {
      // Static initialization runs before the first static method call on this class completes its
      // body, so every strings[...] lookup below sees the filled array rather than null.
      initStrings();
   }

   /**
    * Returns a boxed Character rather than a char so that null can report an index outside the
    * text instead of throwing. Valid indices run from 0 through the value
    * StringFunctions.lastIndex reports for the text.
    */
   public static final Character getOrNull(@NotNull CharSequence text, int index) {
      // The text is checked before the index is looked at, so a null text fails here even when the
      // index is out of range; strings[8] is the message argument.
      Checks.checkParameterNotNull(text, strings[8]);
      // The && short-circuits: a negative index such as -1 fails the first test, yields null at
      // once and never calls lastIndex or charAt. charAt is reached only when both bounds hold.
      return 0 <= index && index <= StringFunctions.lastIndex(text)?Character.valueOf(text.charAt(index)):null;
   }

   /**
    * Unlike getOrNull, which answers null for a bad position, this reports the missing character
    * by throwing. Callers that can pass empty text must catch NoSuchElementException or test the
    * length first.
    */
   public static final char last(@NotNull CharSequence text) {
      Checks.checkParameterNotNull(text, strings[13]);
      // The empty case is handled before lastIndex is consulted, so a zero-length text never
      // reaches charAt. The exception message is strings[14], separate from strings[13], which is
      // used for the null check.
      if(text.length() == 0) {
         throw new NoSuchElementException(strings[14]);
      } else {
         // For non-empty text this reads the position StringFunctions.lastIndex gives, the same
         // upper bound that getOrNull accepts.
         return text.charAt(StringFunctions.lastIndex(text));
      }
   }

   /**
    * Keeps everything except the last n characters by computing how many leading characters remain
    * and asking StringFunctions.take for that many. For "hello" with n = 2 the remaining count is
    * 5 - 2 = 3.
    */
   public static final String dropLast(@NotNull String text, int n) {
      Checks.checkParameterNotNull(text, strings[47]);
      boolean requireMarker = false;
      boolean lambdaMarker = false;
      int messageMarker = 0;
      // A negative n is rejected before any length arithmetic, with IllegalArgumentException. Its
      // message joins strings[48], the value of n and strings[49], so n = -4 appears as -4 between
      // those two entries.
      if(!(n >= 0)) {
         messageMarker = 0;
         String message = strings[48] + n + strings[49];
         throw new IllegalArgumentException(message.toString());
      } else {
         // Since n is at least 0 here and a length is never negative, length - n cannot overflow.
         // It goes below zero only when n exceeds the length: "hello" with n = 7 gives -2, which
         // coerceAtLeast raises to 0, so take is asked for zero characters rather than a negative
         // count.
         return StringFunctions.take(text, RangeUtil.coerceAtLeast(text.length() - n, 0));
      }
   }

   /**
    * Returns the prefix of at most n characters through substring, with the end position limited
    * by the text length. For "hello" the end is 3 when n = 3 ("hel"), 5 when n = 10 (the whole
    * string) and 0 when n = 0 (the empty string).
    */
   public static final String take(@NotNull String text, int n) {
      // The null check on text comes before the n check, so a null text with a negative n fails
      // here with strings[101], not with the argument message.
      Checks.checkParameterNotNull(text, strings[101]);
      boolean requireMarker = false;
      boolean lambdaMarker = false;
      int start = 0;
      // A negative n would give substring a negative end, so it is refused here with
      // IllegalArgumentException. The message is strings[102], then n, then strings[103], the same
      // pattern dropLast uses.
      if(!(n >= 0)) {
         start = 0;
         String message = strings[102] + n + strings[103];
         throw new IllegalArgumentException(message.toString());
      } else {
         // source is the same reference as text; the substring below is taken from it.
         String source = text;
         start = 0;
         // Bounding the end by text.length() keeps substring from being asked for an end past the
         // string when n is larger than the text. A negative n never reaches this point, so end is
         // between 0 and the length.
         int end = RangeUtil.coerceAtMost(n, text.length());
         start = 0;
         // The prefix always starts at 0, so the result has exactly end characters, taken from the
         // front of the text.
         String result = source.substring(start, end);
         // The substring result goes through Checks.checkExpressionNotNull with strings[104]
         // before it is returned to the caller.
         Checks.checkExpressionNotNull(result, strings[104]);
         return result;
      }
   }

   // Encoded message table used by the checks above
   private static final void initStrings() {
      // Builds the table with one StringDecoder.decode call per entry, each given its own integer
      // argument. A method finds its message only by array position, so inserting, removing or
      // reordering entries would change the messages used at indices 8, 13, 14, 47 to 49 and 101
      // to 104. Because this runs inside static initialization, an exception from any decode call
      // would stop the class from initializing.
      strings = new String[]{StringDecoder.decode("", -1061782003), StringDecoder.decode("", -1748752709), StringDecoder.decode("", -1964408810),
         StringDecoder.decode("", 1675653717), StringDecoder.decode("", 828497369), StringDecoder.decode("", -894035305),
         StringDecoder.decode("", 1484766536), StringDecoder.decode("", -1344479555), StringDecoder.decode("", 39914779),
         StringDecoder.decode("", -1116091690), StringDecoder.decode("", 1713152031), StringDecoder.decode("", 279324677),
         StringDecoder.decode("", -1563142104), StringDecoder.decode("", 1209623663), StringDecoder.decode("", -1460304487),
         StringDecoder.decode("", 1936410357), StringDecoder.decode("", -1827026679), StringDecoder.decode("", 15137374),
         StringDecoder.decode("", 1795803991), StringDecoder.decode("", 245920472), StringDecoder.decode("", 1387986678),
         StringDecoder.decode("", -1876046204), StringDecoder.decode("", -761651125), StringDecoder.decode("", -692745358),
         StringDecoder.decode("", 375752618), StringDecoder.decode("", 1655049786), StringDecoder.decode("", -1756197321),
         StringDecoder.decode("", -1255404969), StringDecoder.decode("", 1274403948), StringDecoder.decode("", 1639543277),
         StringDecoder.decode("", 1357673024), StringDecoder.decode("", 1977511812), StringDecoder.decode("", 1388946896),
         StringDecoder.decode("", 1638208523), StringDecoder.decode("", -1717278081), StringDecoder.decode("", -1233358730),
         StringDecoder.decode("", -330212494), StringDecoder.decode("", 688259667), StringDecoder.decode("", 1725828634),
         StringDecoder.decode("", -1529945630), StringDecoder.decode("", -1397574785), StringDecoder.decode("", 1918570407),
         StringDecoder.decode("", -617498095), StringDecoder.decode("", 1663189846), StringDecoder.decode("", 289853377),
         StringDecoder.decode("", 1405833432), StringDecoder.decode("", 1513597461), StringDecoder.decode("", -1385978104),
         StringDecoder.decode("", 1921066753), StringDecoder.decode("", 1739964936), StringDecoder.decode("", 831348859),
         StringDecoder.decode("", -587523002), StringDecoder.decode("", -290321844), StringDecoder.decode("", 1191866873),
         StringDecoder.decode("", 899345346), StringDecoder.decode("", 1005291310), StringDecoder.decode("", 353061951),
         StringDecoder.decode("", -375783247), StringDecoder.decode("", -1644388388), StringDecoder.decode("", -247785259),
         StringDecoder.decode("", -14251162), StringDecoder.decode("", -1124089034), StringDecoder.decode("", 1811092091),
         StringDecoder.decode("", 2138707712), StringDecoder.decode("", -2109738200), StringDecoder.decode("", -554258594),
         StringDecoder.decode("", -1519805916), StringDecoder.decode("", -1282180952), StringDecoder.decode("", 1922503733),
         StringDecoder.decode("", -868523218), StringDecoder.decode("", -514256668), StringDecoder.decode("", 712184480),
         StringDecoder.decode("", -2017657779), StringDecoder.decode("", 1992232229), StringDecoder.decode("", 1956638504),
         StringDecoder.decode("", -905512513), StringDecoder.decode("", -364095148), StringDecoder.decode("", 2027294472),
         StringDecoder.decode("", -116252025), StringDecoder.decode("", 109409258), StringDecoder.decode("", -1849556196),
         StringDecoder.decode("", -2045742810), StringDecoder.decode("", -72970871), StringDecoder.decode("", 1320104575),
         StringDecoder.decode("", 505693783), StringDecoder.decode("", 977043805), StringDecoder.decode("", 1446487837),
         StringDecoder.decode("", -108687095), StringDecoder.decode("", 1931213163), StringDecoder.decode("", -1983518006),
         StringDecoder.decode("", 1802175954), StringDecoder.decode("", 1780213997), StringDecoder.decode("", -308006828),
         StringDecoder.decode("", -167491565), StringDecoder.decode("", -1468961804), StringDecoder.decode("", 960090550),
         StringDecoder.decode("", 59175721), StringDecoder.decode("", 877932423), StringDecoder.decode("", -1141719800),
         StringDecoder.decode("", 1985673896), StringDecoder.decode("", -1954916371), StringDecoder.decode("", -1099686997),
         StringDecoder.decode("", -823227430), StringDecoder.decode("", -869206500), StringDecoder.decode("", 838798794),
         StringDecoder.decode("", 953722308), StringDecoder.decode("", 441061805), StringDecoder.decode("", 1125785354),
         StringDecoder.decode("", -2063612404), StringDecoder.decode("", 378151355), StringDecoder.decode("", 1685737213),
         StringDecoder.decode("", 2078668536), StringDecoder.decode("", 1020108517), StringDecoder.decode("", -2061461385),
         StringDecoder.decode("", -1985907740), StringDecoder.decode("", 916644773), StringDecoder.decode("", -261490678),
         StringDecoder.decode("", 778796039), StringDecoder.decode("", -1015929779), StringDecoder.decode("", 1585352393),
         StringDecoder.decode("", -276087431), StringDecoder.decode("", 578407465), StringDecoder.decode("", -391675602),
         StringDecoder.decode("", 234453752), StringDecoder.decode("", -404464092), StringDecoder.decode("", -2057257507),
         StringDecoder.decode("", -722135221), StringDecoder.decode("", -1619215724), StringDecoder.decode("", -1868957200),
         StringDecoder.decode("", -1011211592), StringDecoder.decode("", -1698509801), StringDecoder.decode("", 104714881),
         StringDecoder.decode("", -248517897), StringDecoder.decode("", 617410374), StringDecoder.decode("", 1743119474),
         StringDecoder.decode("", 2099773796), StringDecoder.decode("", 1913955838), StringDecoder.decode("", -1187929804),
         StringDecoder.decode("", -1230579366), StringDecoder.decode("", 1305967683), StringDecoder.decode("", 1134751251),
         StringDecoder.decode("", 479500738), StringDecoder.decode("", -948993296), StringDecoder.decode("", 788204835),
         StringDecoder.decode("", 1942548551), StringDecoder.decode("", 1228616219), StringDecoder.decode("", 1159027400),
         StringDecoder.decode("", -2065593015), StringDecoder.decode("", 39033577), StringDecoder.decode("", -1312062980),
         StringDecoder.decode("", -537531614), StringDecoder.decode("", -532090077), StringDecoder.decode("", 854267992),
         StringDecoder.decode("", 946751963), StringDecoder.decode("", -1450892311), StringDecoder.decode("", 2046082819),
         StringDecoder.decode("", 593526594), StringDecoder.decode("", -354133947), StringDecoder.decode("", -1824966491),
         StringDecoder.decode("", -1208189646), StringDecoder.decode("", -33259554), StringDecoder.decode("", -988062027),
         StringDecoder.decode("", 958823828), StringDecoder.decode("", 1980050378), StringDecoder.decode("", -652046700),
         StringDecoder.decode("", 2145197646), StringDecoder.decode("", -500312231), StringDecoder.decode("", 1224971237),
         StringDecoder.decode("", 1876671028), StringDecoder.decode("", -156185236), StringDecoder.decode("", -757756645),
         StringDecoder.decode("", 1992495054), StringDecoder.decode("", 568619429), StringDecoder.decode("", 326797231),
         StringDecoder.decode("", 511741970), StringDecoder.decode("", -235400727), StringDecoder.decode("", 1830444485),
         StringDecoder.decode("", 606785121), StringDecoder.decode("", -1918107532), StringDecoder.decode("", 928133386),
         StringDecoder.decode("", 449746004), StringDecoder.decode("", -679338214), StringDecoder.decode("", -112385963),
         StringDecoder.decode("", 310171493), StringDecoder.decode("", 827938464), StringDecoder.decode("", -1952960633),
         StringDecoder.decode("", -1782249055), StringDecoder.decode("", 1574795457), StringDecoder.decode("", 1152645010),
         StringDecoder.decode("", 1061805560), StringDecoder.decode("", -1537383856), StringDecoder.decode("", -1240365568),
         StringDecoder.decode("", -1857771346), StringDecoder.decode("", 1632937645), StringDecoder.decode("", -2098004245),
         StringDecoder.decode("", 1800488702), StringDecoder.decode("", -264934385), StringDecoder.decode("", -872848446),
         StringDecoder.decode("", 1648709489), StringDecoder.decode("", -373150955), StringDecoder.decode("", -569329849),
         StringDecoder.decode("", 2032269916), StringDecoder.decode("", 1617599481), StringDecoder.decode("", -117465164),
         StringDecoder.decode("", -348760124), StringDecoder.decode("", 1652360793), StringDecoder.decode("", -1044748598),
         StringDecoder.decode("", -1558109782), StringDecoder.decode("", -1062434812), StringDecoder.decode("", -637219917),
         StringDecoder.decode("", -1728051070), StringDecoder.decode("", 1371935193), StringDecoder.decode("", 1059045378),
         StringDecoder.decode("", -1575900668), StringDecoder.decode("", 965533756), StringDecoder.decode("", -754276770),
         StringDecoder.decode("", -2072453430), StringDecoder.decode("", 882919618), StringDecoder.decode("", 733366254),
         StringDecoder.decode("", -1332742301), StringDecoder.decode("", -1961827580), StringDecoder.decode("", 166726899),
         StringDecoder.decode("", 705968203), StringDecoder.decode("", -1137957636), StringDecoder.decode("", 2050923414),
         StringDecoder.decode("", -737308034), StringDecoder.decode("", -1313813182), StringDecoder.decode("", -1108129389),
         StringDecoder.decode("", -872287591), StringDecoder.decode("", 743470398), StringDecoder.decode("", 1541642003),
         StringDecoder.decode("", -1230781931), StringDecoder.decode("", 1348803806), StringDecoder.decode("", 559121517),
         StringDecoder.decode("", -474955129), StringDecoder.decode("", -1224183157), StringDecoder.decode("", -1409581686),
         StringDecoder.decode("", 1538997757), StringDecoder.decode("", -1437261691), StringDecoder.decode("", 1541634629),
         StringDecoder.decode("", 956256549), StringDecoder.decode("", 1808324644), StringDecoder.decode("", -1035246769),
         StringDecoder.decode("", 551107871), StringDecoder.decode("", 1688234513), StringDecoder.decode("", -996604366),
         StringDecoder.decode("", -196306507), StringDecoder.decode("", -1726984565), StringDecoder.decode("", 391768965),
         StringDecoder.decode("", -13123257), StringDecoder.decode("", -611425842), StringDecoder.decode("", -1964073465),
         StringDecoder.decode("", 383547312), StringDecoder.decode("", -651402348), StringDecoder.decode("", -1654473121),
         StringDecoder.decode("", 1748240767), StringDecoder.decode("", 794133207), StringDecoder.decode("", 1284442154),
         StringDecoder.decode("", 1885160368), StringDecoder.decode("", 31586073), StringDecoder.decode("", -243377675),
         StringDecoder.decode("", 994187738), StringDecoder.decode("", 1517665974), StringDecoder.decode("", 1917031794),
         StringDecoder.decode("", -1251021573), StringDecoder.decode("", -1787516450), StringDecoder.decode("", -2040966594),
         StringDecoder.decode("", -1413705301), StringDecoder.decode("", 902848016), StringDecoder.decode("", -2128757821),
         StringDecoder.decode("", -750703859), StringDecoder.decode("", -1785385324), StringDecoder.decode("", -1512445411),
         StringDecoder.decode("", -1236367660), StringDecoder.decode("", 923435415), StringDecoder.decode("", 1154277721),
         StringDecoder.decode("", -340503148), StringDecoder.decode("", 1595132004), StringDecoder.decode("", 501623188),
         StringDecoder.decode("", -1745053865), StringDecoder.decode("", 942725252), StringDecoder.decode("", 2121008084),
         StringDecoder.decode("", -2049796653), StringDecoder.decode("", 1871550106), StringDecoder.decode("", -329738283),
         StringDecoder.decode("", -797512570), StringDecoder.decode("", -258444028), StringDecoder.decode("", 1021916308),
         StringDecoder.decode("", -1556854116), StringDecoder.decode("", 1810445579), StringDecoder.decode("", 558109825),
         StringDecoder.decode("", -1248012680), StringDecoder.decode("", 281141271), StringDecoder.decode("", 1805234301),
         StringDecoder.decode("", 1135826615), StringDecoder.decode("", -92416345), StringDecoder.decode("", 305216282),
         StringDecoder.decode("", -1094210346), StringDecoder.decode("", -1212711886), StringDecoder.decode("", -192002719),
         StringDecoder.decode("", -1906810038), StringDecoder.decode("", -156682503), StringDecoder.decode("", 2082171158),
         StringDecoder.decode("", 358292968), StringDecoder.decode("", 1575866941), StringDecoder.decode("", -1094542182),
         StringDecoder.decode("", -1119269961)};
   }

}
