package welsara;

import java.util.Arrays;
import java.util.zip.ZipException;

/**
 * Base of the zip extra fields that carry a Unicode text: a version byte (1), the CRC-32 of the
 * text the entry stores elsewhere, then the text in UTF-8. Local and central data are the same.
 */
abstract class AbstractUnicodeExtraField implements ZipExtraField {
   private static final int VERSION = 1;
   private static final int MIN_LENGTH = 5;
   private byte[] data;

   public abstract ZipShort getTypeId();

   @Override
   public ZipShort getInput() {
      return this.getTypeId();
   }

   @Override
   public ZipShort getOutput() {
      byte[] bytes = this.data;
      return new ZipShort(bytes != null ? bytes.length : 0);
   }

   @Override
   public ZipShort getCursor() {
      return this.getOutput();
   }

   @Override
   public byte[] getReadBuffer() {
      return ByteArrays.copy(this.data);
   }

   @Override
   public byte[] getWriteBuffer() {
      return this.getReadBuffer();
   }

   @Override
   public void write(byte[] data, int offset, int length) {
      try {
         if (length < MIN_LENGTH) {
            throw new ZipException(this.getClass().getName() + " is too short, only " + length + " bytes, expected at least " + MIN_LENGTH);
         }
         int version = data[offset];
         if (version != VERSION) {
            throw new ZipException("Unsupported version " + version + " of " + this.getClass().getName());
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
      this.data = Arrays.copyOfRange(data, offset, offset + length);
   }

   @Override
   public void read(byte[] data, int offset, int length) {
      this.write(data, offset, length);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
