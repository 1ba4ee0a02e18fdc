package welsara;

import java.util.Properties;
import java.util.concurrent.ThreadFactory;

import com.zaxxer.hikari.HikariConfig;

/** The settings of the connection pool: HikariCP's configuration under the names {@link BatchWriter} uses. */
final class PoolBuilder extends HikariConfig {
   /** A property handed to the JDBC driver with every new connection. */
   public final void addProperty(String key, Object value) {
      this.addDataSourceProperty(key, value);
   }

   public final Properties getProperties() {
      return this.getDataSourceProperties();
   }

   /** The query that tells whether a connection still works. */
   public final void setTestQuery(String query) {
      this.setConnectionTestQuery(query);
   }

   /** The statement run on every new connection. */
   public final void setInitSql(String sql) {
      this.setConnectionInitSql(sql);
   }

   /** The factory of the pool's own threads. */
   public final void setExtension(ThreadFactory factory) {
      this.setThreadFactory(factory);
   }
}
