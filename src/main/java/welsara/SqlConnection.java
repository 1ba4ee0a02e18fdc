package welsara;

/**
 * The companion of the database sessions ({@link DatabaseSession}) under the name the settings use: it keeps the limit
 * of rows a session's history lookup returns when its caller gives none.
 */
class SqlConnection {
   static final Companion INSTANCE = new Companion();
   private static int limit;

   /** The companion of the sessions, which holds their shared limit. */
   static final class Companion {
      public final void setLimit(int limit) {
         SqlConnection.limit = limit;
      }
   }

   static int getLimit() {
      return limit;
   }
}
