package welsara;

import com.zaxxer.hikari.HikariPoolMXBean;

/** The live counters of the connection pool ({@link ConnectionHolder}), read from HikariCP's pool bean. */
final class PoolMetrics {
   private final HikariPoolMXBean pool;

   PoolMetrics(HikariPoolMXBean pool) {
      this.pool = pool;
   }

   /** The connections lent out at the moment. */
   public final int getActiveConnections() {
      return this.pool.getActiveConnections();
   }

   /** The threads waiting for a connection. */
   public final int getPendingCount() {
      return this.pool.getThreadsAwaitingConnection();
   }
}
