package welsara;

import kotlin.jdk7.AutoCloseableKt;

/** Closes a resource after a Kotlin {@code use} block, keeping the block's own error first (Kotlin's closeFinally). */
class AutoCloseHelper {
   public static final void closeFinally(AutoCloseable resource, Throwable cause) {
      AutoCloseableKt.closeFinally(resource, cause);
   }

   public static final void close(AutoCloseable resource, Throwable cause) {
      closeFinally(resource, cause);
   }
}
