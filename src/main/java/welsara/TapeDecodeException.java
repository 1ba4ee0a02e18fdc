package welsara;

public class TapeDecodeException extends LiteIOException {
   private static final long serialVersionUID = 1L;

   public TapeDecodeException() {
      super("there was an error decoding a tape segment");
   }
}
