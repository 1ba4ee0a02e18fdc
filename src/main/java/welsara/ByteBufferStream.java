/*
 * Byte output stream whose internal buffer can be read directly, without the copy that
 * toByteArray() makes.
 */
package welsara;

import java.io.ByteArrayOutputStream;

final class ByteBufferStream extends ByteArrayOutputStream {
   private static String[] strings;

   /**
    * Only the first size() bytes of the returned array hold written data.
    */
   public final byte[] getBuffer() {
      byte[] buffer = this.buf;
      Checks.check(buffer, strings[0]);
      return buffer;
   }

   public ByteBufferStream(int size) {
      super(size);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1110363534)};
   }

   static {
      initStrings();
   }

}
