package welsara;

import java.util.Arrays;
import java.util.zip.ZipException;

abstract class AbstractExtraField implements ZipExtraField {
   private final ZipShort headerId;
   private byte[] localData;
   private byte[] centralData;

   protected AbstractExtraField(ZipShort headerId) {
      this.headerId = headerId;
   }

   @Override
   public ZipShort getHeaderId() {
      return this.headerId;
   }

   public void setLocalData(byte[] data) {
      this.localData = ByteArrays.copy(data);
   }

   @Override
   public ZipShort getLocalFileDataLength() {
      byte[] data = this.localData;
      return new ZipShort(data != null ? data.length : 0);
   }

   @Override
   public byte[] getLocalFileDataData() {
      return ByteArrays.copy(this.localData);
   }

   public void setCentralData(byte[] data) {
      this.centralData = ByteArrays.copy(data);
   }

   @Override
   public ZipShort getCentralDirectoryLength() {
      byte[] data = this.centralData;
      return data != null ? new ZipShort(data.length) : this.getLocalFileDataLength();
   }

   @Override
   public byte[] getCentralDirectoryData() {
      byte[] data = this.centralData;
      return data != null ? ByteArrays.copy(data) : this.getLocalFileDataData();
   }

   @Override
   public void parseFromLocalFileData(byte[] data, int offset, int length) {
      this.setLocalData(Arrays.copyOfRange(data, offset, offset + length));
   }

   @Override
   public void parseFromCentralDirectoryData(byte[] data, int offset, int length) {
      byte[] copy = Arrays.copyOfRange(data, offset, offset + length);
      this.setCentralData(copy);
      if (this.localData == null) {
         this.setLocalData(copy);
      }

   }

   protected final void ensureMinLength(int expected, int actual) {
      try {
         if (actual < expected) {
            throw new ZipException(this.getClass().getName() + " is too short, only " + actual + " bytes, expected at least " + expected);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
