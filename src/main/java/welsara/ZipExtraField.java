package welsara;

interface ZipExtraField {
   int headerSize = 4;

   ZipShort getInput();
   
   ZipShort getOutput();
   
   ZipShort getCursor();
   
   byte[] getReadBuffer();
   
   byte[] getWriteBuffer();
   
   void write(byte[] data, int offset, int length);
   
   void read(byte[] data, int offset, int length);
}
