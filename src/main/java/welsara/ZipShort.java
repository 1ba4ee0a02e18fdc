package welsara;

/** A two-byte little-endian value of the zip format, such as an extra-field header id or data length. */
final class ZipShort {
   private final int value;

   public ZipShort(int value) {
      this.value = value;
   }

   public static final int readValue(byte[] bytes, int offset) {
      return (int)ByteUtils.readLong(bytes, offset, 2);
   }
}
