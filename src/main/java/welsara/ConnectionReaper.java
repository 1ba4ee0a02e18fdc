/*
 * Runnable that retires one pooled connection: when the pool's static max-lifetime check returns
 * true, the pool also runs a closer built from its own config.
 */
package welsara;

final class ConnectionReaper implements Runnable {
   private final PooledConnection connection;
   protected final ConnectionPool pool;

   ConnectionReaper(ConnectionPool pool, PooledConnection connection) {
      super();
      this.pool = pool;
      this.connection = connection;
   }

   @Override
   public void run() {
      if(ConnectionPool.closeExpired(this.pool, this.connection, "(connection has passed maxLifetime)", false)) {
         this.pool.closeConnection(this.pool.config.createCloser());
      }

   }
}
