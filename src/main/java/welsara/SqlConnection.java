package welsara;

/** A database session; so far only the limit its companion keeps for every session. */
class SqlConnection {
   static final Companion INSTANCE = new Companion();
   private static int limit;

   /** The companion of the sessions, which holds their shared limit. */
   static final class Companion {
      public final void setLimit(int limit) {
         SqlConnection.limit = limit;
      }
   }
}
