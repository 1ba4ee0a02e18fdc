package welsara;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the names of the threads that wait for a connection of the pool, for {@link BatchWriter}'s report of
 * an exhausted pool.
 */
final class WaitingThreadNames extends Action implements Function0 {
   @Override
   public Object get() {
      return this.waitingThreads();
   }

   public final List<String> waitingThreads() {
      List<String> names = new ArrayList<>();
      for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
         for (StackTraceElement element : entry.getValue()) {
            if (element.getClassName().startsWith("com.zaxxer.hikari.") && element.getMethodName().equals("getConnection")) {
               names.add(entry.getKey().getName());
               break;
            }
         }
      }
      return names;
   }

   WaitingThreadNames(BatchWriter writer) {
      super(0);
   }
}
