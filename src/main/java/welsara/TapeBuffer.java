package welsara;

interface TapeBuffer {
   int headerSize = 4;

   TapeSegment getInput();
   
   TapeSegment getOutput();
   
   TapeSegment getCursor();
   
   byte[] getReadBuffer();
   
   byte[] getWriteBuffer();
   
   void write(byte[] data, int offset, int length);
   
   void read(byte[] data, int offset, int length);
}
