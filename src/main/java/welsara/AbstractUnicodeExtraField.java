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
   public ZipShort getHeaderId() {
      return this.getTypeId();
   }

   @Override
   public ZipShort getLocalFileDataLength() {
      byte[] bytes = this.data;
      return new ZipShort(bytes != null ? bytes.length : 0);
   }

   @Override
   public ZipShort getCentralDirectoryLength() {
      return this.getLocalFileDataLength();
   }

   @Override
   public byte[] getLocalFileDataData() {
      return ByteArrays.copy(this.data);
   }

   @Override
   public byte[] getCentralDirectoryData() {
      return this.getLocalFileDataData();
   }

   @Override
   public void parseFromLocalFileData(byte[] data, int offset, int length) {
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
   public void parseFromCentralDirectoryData(byte[] data, int offset, int length) {
      this.parseFromLocalFileData(data, offset, length);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
