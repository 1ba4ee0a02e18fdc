package welsara;

interface ZipExtraField {
   int headerSize = 4;

   ZipShort getHeaderId();
   
   ZipShort getLocalFileDataLength();
   
   ZipShort getCentralDirectoryLength();
   
   byte[] getLocalFileDataData();
   
   byte[] getCentralDirectoryData();
   
   void parseFromLocalFileData(byte[] data, int offset, int length);
   
   void parseFromCentralDirectoryData(byte[] data, int offset, int length);
}
