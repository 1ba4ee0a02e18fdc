package welsara;

import com.zaxxer.hikari.HikariDataSource;
import com.zaxxer.hikari.HikariPoolMXBean;

import java.sql.Connection;
import java.sql.SQLException;

/** The plugin's connection pool: HikariCP's data source, started from a {@link PoolBuilder}. */
final class ConnectionHolder extends HikariDataSource implements SqlDialect {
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

   /** Gives the connection back to the pool: closing a connection of the pool returns it. */
   @Override
   public final void recycle(Connection connection) {
      try {
         connection.close();
      } catch (SQLException e) {
         throw new IllegalStateException(e);
      }
   }

   @Override
   public final int getPendingCount() {
      PoolMetrics metrics = this.getPoolMetrics();
      return metrics == null ? 0 : metrics.getPendingCount();
   }
}
