/*
 * Compares byte regions and tests for zero fill; equalsAscii encodes a string as US-ASCII and
 * compares it strictly against a field of given length starting at an offset.
 */
package welsara;

import java.io.UnsupportedEncodingException;

class ArchiveUtils {
   public static final boolean regionEquals(byte[] a, int ai, int alength, byte[] b, int bi, int blength, boolean zeroEquals) {
      int length = alength < blength ? alength : blength;

      for(int i = 0; i < length; ++i) {
         if (a[ai + i] != b[bi + i]) {
            return false;
         }
      }

      if (alength == blength) {
         return true;
      } else if (!zeroEquals) {
         return false;
      } else if (alength > blength) {
         for(int i = blength; i < alength; ++i) {
            if (a[ai + i] != 0) {
               return false;
            }
         }

         return true;
      } else {
         for(int i = alength; i < blength; ++i) {
            if (b[bi + i] != 0) {
               return false;
            }
         }

         return true;
      }
   }

   public static final boolean isZeroFilled(byte[] bytes, int paddedLength) {
      for(int i = 0; i < paddedLength; ++i) {
         if (bytes[i] != 0) {
            return false;
         }
      }

      return true;
   }

   private static final int BYTE_MASK = 255;

   public static final boolean equalsAscii(String ascii, byte[] bytes, int start, int paddedLength) {
      byte[] value;
      try {
         // The charset name is checked, so its exception is rethrown unchecked.
         value = ascii.getBytes("US-ASCII");
      } catch (UnsupportedEncodingException e) {
         throw new RuntimeException(e);
      }

      return regionEquals(value, 0, value.length, bytes, start, paddedLength, false);
   }
}
