package welsara;

/** Reads the little-endian numbers of dump archive headers. */
final class ByteReader {
   private ByteReader() {
   }

   public static final int readInt(byte[] bytes, int offset) {
      return (int)ByteUtils.readLong(bytes, offset, 4);
   }

   public static final int readShort(byte[] bytes, int offset) {
      return (int)ByteUtils.readLong(bytes, offset, 2);
   }

   public static final long readLong(byte[] bytes, int offset) {
      return ByteUtils.readLong(bytes, offset, 8);
   }
}
