package welsara;

import org.jetbrains.annotations.Nullable;

class Comparables {
   private static String[] strings;

   static {
      initStrings();
   }

   public static final int compareNullable(@Nullable Comparable a, @Nullable Comparable b) {
      int result;
      if (a == b) {
         result = 0;
      } else if (a == null) {
         result = -1;
      } else if (b == null) {
         result = 1;
      } else {
         result = a.compareTo(b);
      }

      return result;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1365040431), StringDecoder.decode("", 1801063879), StringDecoder.decode("", 869420996), StringDecoder.decode("", -1510802035), StringDecoder.decode("", 993658584), StringDecoder.decode("", 586123474), StringDecoder.decode("", -554681385), StringDecoder.decode("", 765942037), StringDecoder.decode("", 1656513152), StringDecoder.decode("", -1660029069), StringDecoder.decode("", 1524194155), StringDecoder.decode("", -1967988417), StringDecoder.decode("", 1909328489), StringDecoder.decode("", -1197067082), StringDecoder.decode("", -689541561)};
   }
}
