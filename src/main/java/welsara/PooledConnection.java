package welsara;

import java.sql.Connection;

import org.jetbrains.annotations.NotNull;

/** A physical connection held by a {@link ConnectionPool}. */
final class PooledConnection {
   @NotNull
   private final Connection connection;
   private boolean evicted;

   PooledConnection(@NotNull Connection connection) {
      super();
      this.connection = connection;
   }

   @NotNull
   Connection getConnection() {
      return this.connection;
   }

   /** Marks the connection evicted; true only the first time. */
   synchronized boolean evict() {
      if (this.evicted) {
         return false;
      }
      this.evicted = true;
      return true;
   }
}
