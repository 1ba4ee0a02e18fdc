package welsara;

import java.sql.Connection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A physical connection held by a {@link ConnectionPool}: lent out or idle, and why it was evicted. */
final class PooledConnection {
   @NotNull
   private final Connection connection;
   private volatile boolean inUse;
   @Nullable
   private volatile String evictReason;

   PooledConnection(@NotNull Connection connection) {
      super();
      this.connection = connection;
   }

   @NotNull
   Connection getConnection() {
      return this.connection;
   }

   boolean isInUse() {
      return this.inUse;
   }

   void setInUse(boolean inUse) {
      this.inUse = inUse;
   }

   /** Marks the connection evicted; the first reason given is kept. */
   synchronized void evict(@NotNull String reason) {
      if (this.evictReason == null) {
         this.evictReason = reason;
      }
   }

   @Override
   public String toString() {
      String reason = this.evictReason;
      return this.connection + (this.inUse ? " (in use)" : " (idle)") + (reason == null ? "" : " evicted " + reason);
   }
}
