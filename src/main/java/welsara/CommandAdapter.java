package welsara;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A command under the permission and aliases that a command root gives it; it runs and completes through the root.
 * Velocity's {@link CommandWrapper} is one; on Bukkit the root hands it to a command of the server.
 */
class CommandAdapter implements CommandDelegate {
   private final CommandDelegate delegate;
   private final String permission;
   protected final PluginBridge plugin;
   private final String[] aliases;

   public CommandAdapter(CommandDelegate delegate, PluginBridge plugin, String permission, String[] aliases) {
      this.delegate = delegate;
      this.permission = permission;
      this.plugin = plugin;
      this.aliases = aliases;
   }

   @Override
   public void executeCommand(@NotNull PlatformSender sender, String[] args) {
      try {
         this.plugin.getDatabase().dispatch(this.delegate, sender, args);
      } catch (Throwable error) {
         error.printStackTrace();
      }
   }

   @Override
   public String getName() {
      return this.delegate.getName();
   }

   @Override
   public @Nullable String getPermission() {
      return this.permission;
   }

   @Override
   public @NotNull List<String> suggest(@NotNull PlatformSender sender, String[] args) {
      return this.plugin.getDatabase().complete(this, this.getName(), sender, args);
   }

   @Override
   public String[] getAliases() {
      return this.aliases;
   }
}
