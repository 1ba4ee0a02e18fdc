package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The join step of a Bukkit server: a player who joined is written to the player history. */
@Platform(0)
final class JoinRecorder extends Feature {
   public JoinRecorder(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   public final void handleJoin(@NotNull String name, @NotNull String uuid, @Nullable String address) {
      ((DataStore)this.plugin.getPlugin(DataStore.class)).record(name, uuid, address);
   }
}
