package welsara;

import java.util.Locale;

/** Hexadecimal text of bytes, two digits a byte, lower-case or upper-case. */
final class ByteEncoding {
   private ByteEncoding() {
   }

   static String encode(byte[] data, boolean toLowerCase) {
      StringBuilder builder = new StringBuilder(data.length * 2);
      for (byte value : data) {
         builder.append(Character.forDigit((value >> 4) & 0xF, 16)).append(Character.forDigit(value & 0xF, 16));
      }
      String hex = builder.toString();
      return toLowerCase ? hex : hex.toUpperCase(Locale.ROOT);
   }
}
