package welsara;

/** What the server's threading is like. */
final class ThreadUtils {
   private static final boolean ASYNC = hasClass("io.papermc.paper.threadedregions.RegionizedServer");

   private ThreadUtils() {
   }

   /** Whether the server runs its regions on threads of their own (Folia), with no main thread. */
   static boolean isAsync() {
      return ASYNC;
   }

   private static boolean hasClass(String name) {
      try {
         Class.forName(name);
         return true;
      } catch (ClassNotFoundException e) {
         return false;
      }
   }

   /** {@link #isAsync()} under the name the component formatter uses. */
   static boolean isFolia() {
      return ASYNC;
   }
}
