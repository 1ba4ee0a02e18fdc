package welsara;

import com.zaxxer.hikari.HikariDataSource;
import com.zaxxer.hikari.HikariPoolMXBean;

/** The plugin's connection pool: HikariCP's data source, started from a {@link PoolBuilder}. */
final class ConnectionHolder extends HikariDataSource {
   ConnectionHolder(PoolBuilder builder) {
      super(builder);
   }

   /** Whether the pool has been shut down. */
   public final boolean getAttempts() {
      return this.isClosed();
   }

   /** The pool's counters, or null while the pool has not started. */
   public final PoolMetrics getPoolMetrics() {
      HikariPoolMXBean pool = this.getHikariPoolMXBean();
      return pool == null ? null : new PoolMetrics(pool);
   }
}
