package welsara;

/**
 * The companion of the database sessions ({@link BanManager}) under the name the settings use: it keeps the limit
 * of rows a session's history lookup returns when its caller gives none.
 */
final class SqlConnection {
   static final Companion INSTANCE = new Companion();
   private static volatile int limit = 6;

   private SqlConnection() {
   }

   static int getLimit() {
      return limit;
   }

   /** The companion of the sessions, which holds their shared limit. */
   static final class Companion {
      public final void setLimit(int limit) {
         SqlConnection.limit = Math.max(1, limit);
      }
   }
}
