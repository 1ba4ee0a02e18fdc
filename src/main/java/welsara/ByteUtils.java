package welsara;

final class ByteUtils {
   public static final long readLong(byte[] bytes, int offset, int size) {
      checkByteCount(size);
      long result = 0L;

      for(int i = 0; i < size; ++i) {
         result |= ((long)bytes[offset + i] & 255L) << i * 8;
      }

      return result;
   }

   public static final void writeLong(byte[] bytes, long value, int offset, int size) {
      long remaining = value;

      for(int i = 0; i < size; ++i) {
         bytes[offset + i] = (byte)((int)(remaining & 255L));
         remaining >>= 8;
      }

   }

   private static final void checkByteCount(int size) {
      if (size > 8) {
         throw new IllegalArgumentException("Can't read more than eight bytes into a long value");
      }
   }
}
