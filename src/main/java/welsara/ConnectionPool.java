package welsara;

import java.sql.Connection;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

/** The part of a connection pool that retires connections and closes them. */
final class ConnectionPool {
   @NotNull
   final WrapperSettings config;
   private final Queue<PooledConnection> retired = new ConcurrentLinkedQueue<>();

   ConnectionPool(@NotNull WrapperSettings config) {
      super();
      this.config = config;
   }

   /**
    * Evicts a connection and queues it for closing; false when it was evicted before. This pool lends
    * nothing out, so every connection it holds may be closed, whether or not the caller holds it (force).
    */
   static boolean closeExpired(@NotNull ConnectionPool pool, @NotNull PooledConnection connection, @NotNull String reason,
         boolean force) {
      if (connection.evict()) {
         pool.retired.add(connection);
         return true;
      }
      return false;
   }

   /** Closes every retired connection with the given closer. */
   void closeConnection(@NotNull Consumer<Connection> closer) {
      PooledConnection retiredConnection;
      while ((retiredConnection = this.retired.poll()) != null) {
         closer.accept(retiredConnection.getConnection());
      }
   }
}
