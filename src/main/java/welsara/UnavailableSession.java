package welsara;

import java.sql.Connection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The session handed out while the database cannot be used (no pool yet, or the plugin is closing): it reports
 * itself unavailable, any statement on it fails with an SQLException, and closing it gives back the connection
 * it may hold.
 */
final class UnavailableSession extends DatabaseSession {
   public UnavailableSession(@NotNull PluginBridge plugin, @Nullable Connection connection) {
      super(plugin, connection);
   }

   @Override
   public boolean isUnavailable() {
      return true;
   }
}
