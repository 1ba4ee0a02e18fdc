package welsara;

class ReadState {
   private ReadNode node;
   private int bitPos;
   private int bitCount;
   private int length;
   private int readCount;
   private final byte[] buffer = new byte[512];

   public ReadNode getNode() {
      return this.node;
   }

   public int getBitPos() {
      return this.bitPos;
   }

   public int getLength() {
      return this.length;
   }

   public int byteAt(int index) {
      return this.buffer[index];
   }

   static final ReadNode setNode(ReadState state, ReadNode node) {
      state.node = node;
      return node;
   }

   static final int setBitPos(ReadState state, int bitPos) {
      state.bitPos = bitPos;
      return bitPos;
   }

   static final int setBitCount(ReadState state, int bitCount) {
      state.bitCount = bitCount;
      return bitCount;
   }

   static final int setLength(ReadState state, int length) {
      state.length = length;
      return length;
   }

   static final int setReadCount(ReadState state, int readCount) {
      state.readCount = readCount;
      return readCount;
   }

   static final int getLength(ReadState state) {
      return state.length;
   }

   static final int incrementReadCount(ReadState state) {
      return state.readCount++;
   }

   static final byte[] getBuffer(ReadState state) {
      return state.buffer;
   }
}
