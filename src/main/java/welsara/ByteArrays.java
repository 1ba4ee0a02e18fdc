package welsara;

import java.util.Arrays;

/** Byte-array helpers of the zip code. */
final class ByteArrays {
   private ByteArrays() {
   }

   public static final byte[] copy(byte[] source) {
      return source != null ? Arrays.copyOf(source, source.length) : null;
   }
}
