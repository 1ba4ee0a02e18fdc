package welsara;

public class PoolInitException extends RuntimeException {
   private static final long serialVersionUID = 929872118275916520L;

   public PoolInitException(Throwable t) {
      super("Failed to initialize pool: " + t.getMessage(), t);
   }
}
