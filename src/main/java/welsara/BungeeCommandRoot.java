package welsara;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.TabExecutor;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The command root on BungeeCord: builds its commands, their aliases and the option commands
 * ({@link WelsaRaCommandRegistry}), and registers each with the proxy's plugin manager, which checks its permission
 * and runs it through this root.
 */
@Platform(1)
final class BungeeCommandRoot extends WelsaRaCommandRegistry {
   public BungeeCommandRoot(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   @Override
   public void addCommand(@Nullable CommandDelegate command) {
      super.addCommand(command);
      if (command instanceof CommandAdapter) {
         Plugin plugin = (Plugin) this.plugin;
         plugin.getProxy().getPluginManager().registerCommand(plugin, new ProxyCommand(command, this.plugin));
      }
   }

   /** A command of the proxy that hands its sender and arguments to the plugin's command, and completes them. */
   private static final class ProxyCommand extends Command implements TabExecutor {
      private final CommandDelegate delegate;
      private final PluginBridge plugin;

      ProxyCommand(CommandDelegate delegate, PluginBridge plugin) {
         super(delegate.getName(), delegate.getPermission(), delegate.getAliases());
         this.delegate = delegate;
         this.plugin = plugin;
      }

      @Override
      public void execute(CommandSender sender, String[] args) {
         this.delegate.executeCommand(this.plugin.fromSession(sender), args);
      }

      @Override
      public Iterable<String> onTabComplete(CommandSender sender, String[] args) {
         return this.delegate.suggest(this.plugin.fromSession(sender), args);
      }
   }
}
