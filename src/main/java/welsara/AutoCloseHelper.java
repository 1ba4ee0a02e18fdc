package welsara;

/** Closes a resource after a Kotlin {@code use} block, keeping the block's own error first (Kotlin's closeFinally). */
class AutoCloseHelper {
   public static final void closeFinally(AutoCloseable resource, Throwable cause) {
      if (resource == null) {
         return;
      }
      if (cause == null) {
         try {
            resource.close();
         } catch (Exception closeError) {
            AutoCloseHelper.<RuntimeException>rethrow(closeError);
         }
      } else {
         try {
            resource.close();
         } catch (Throwable closeError) {
            SuppressionUtils.addSuppressed(cause, closeError);
         }
      }
   }

   public static final void close(AutoCloseable resource, Throwable cause) {
      closeFinally(resource, cause);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> void rethrow(Throwable error) throws T {
      throw (T) error;
   }
}
