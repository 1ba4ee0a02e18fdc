package welsara;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** A call made at once on the calling thread, as a future, where the server has no main thread to hand it to. */
final class CallableFuture extends FutureTask {
   CallableFuture(Callable callable) {
      super(callable);
      this.run();
   }
}
