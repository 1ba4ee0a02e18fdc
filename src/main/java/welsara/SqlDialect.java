package welsara;

import java.sql.Connection;

import org.jetbrains.annotations.NotNull;

/** Where the connections of a pool come from and go back to: the plugin's pool ({@link ConnectionHolder}). */
interface SqlDialect {
   /** Takes back the physical connection of a wrapper that was closed. */
   void recycle(@NotNull Connection connection);

   /** The threads waiting for a connection. */
   int getPendingCount();
}
