package welsara;

public class UnrecognizedFormatException extends LiteIOException {
   private static final long serialVersionUID = 1L;

   public UnrecognizedFormatException() {
      super("this is not a recognized format.");
   }
}
