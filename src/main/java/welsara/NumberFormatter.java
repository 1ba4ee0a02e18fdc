package welsara;

import java.text.DecimalFormat;

class NumberFormatter {
   protected static final DecimalFormat tertiaryFormat;
   protected static final DecimalFormat secondaryFormat;
   protected static final DecimalFormat primaryFormat;
   private static String[] strings;

   public static String formatCompact(double input) {
      return tertiaryFormat.format(input);
   }

   public static String formatDecimal(double input) {
      return secondaryFormat.format(input);
   }

   public static String format(double input) {
      return primaryFormat.format(input);
   }

   /** The number the text holds, or the fallback when it holds none. */
   public final double parseDouble(String text, double fallback) {
      Double value = kotlin.text.StringsKt.toDoubleOrNull(text);
      return value != null ? value : fallback;
   }

   private static final void initStrings() {
      String[] values = new String[3];
      values[0] = StringDecoder.decode("", -647274144);
      values[1] = StringDecoder.decode("", -322535714);
      values[2] = StringDecoder.decode("", 564193793);
      strings = values;
   }

   static {
      initStrings();
      tertiaryFormat = new DecimalFormat(strings[0]);
      secondaryFormat = new DecimalFormat(strings[1]);
      primaryFormat = new DecimalFormat(strings[2]);
   }
}
