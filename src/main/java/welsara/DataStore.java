package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Keeps the player history: the name, UUID and address a player joins with are written to the database. */
final class DataStore extends Feature {
   public DataStore(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   /** Writes the player's name, UUID and address, away from the caller's thread. */
   public final void record(@NotNull String name, @NotNull String uuid, @Nullable String address) {
      this.plugin.runAsync(() -> {
         BatchWriter writer = (BatchWriter)this.plugin.getPlugin(BatchWriter.class);

         try {
            DatabaseSession session = writer.getConnection();

            try {
               DatabaseSession.execute(session, name, uuid, address, false, false, 24, null);
            } finally {
               session.close();
            }
         } catch (Exception e) {
            writer.handleError(e);
         }
      });
   }
}
