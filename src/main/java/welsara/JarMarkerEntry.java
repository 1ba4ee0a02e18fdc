package welsara;

import java.util.zip.ZipException;

final class JarMarkerEntry implements ZipExtraField {
   private static final ZipShort headerId;
   private static final ZipShort zeroLength;
   private static final byte[] emptyData;
   private static final JarMarkerEntry instance;

   public JarMarkerEntry() {
   }

   @Override
   public ZipShort getHeaderId() {
      return headerId;
   }

   @Override
   public ZipShort getLocalFileDataLength() {
      return zeroLength;
   }

   @Override
   public ZipShort getCentralDirectoryLength() {
      return zeroLength;
   }

   @Override
   public byte[] getLocalFileDataData() {
      return emptyData;
   }

   @Override
   public byte[] getCentralDirectoryData() {
      return emptyData;
   }

   @Override
   public void parseFromLocalFileData(byte[] data, int offset, int length) {
      try {
         if (length != 0) {
            throw new ZipException("JarMarker doesn't expect any data");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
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

   static {
      headerId = new ZipShort(51966);
      zeroLength = new ZipShort(0);
      emptyData = new byte[0];
      instance = new JarMarkerEntry();
   }
}
