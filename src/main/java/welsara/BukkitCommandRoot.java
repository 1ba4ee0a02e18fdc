package welsara;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The command root on Bukkit: builds its commands, their aliases and the option commands as the BungeeCord root
 * does ({@link WelsaRaCommandRegistry}), and registers each in the server's command map, under its name and aliases and "{@code <plugin>:<name>}";
 * the server's command then runs it through this root.
 */
@Platform(0)
final class BukkitCommandRoot extends WelsaRaCommandRegistry {
   public BukkitCommandRoot(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   @Override
   public void addCommand(@Nullable CommandDelegate command) {
      super.addCommand(command);
      if (command instanceof CommandAdapter) {
         ((Plugin) this.plugin).getServer().getCommandMap().register(this.plugin.getName().toLowerCase(Locale.ENGLISH), new ServerCommand(command, this.plugin));
      }
   }

   /** A command of the server that hands its sender and arguments to the plugin's command. */
   private static final class ServerCommand extends Command {
      private final CommandDelegate delegate;
      private final PluginBridge plugin;

      ServerCommand(CommandDelegate delegate, PluginBridge plugin) {
         super(delegate.getName());
         this.delegate = delegate;
         this.plugin = plugin;
         this.setAliases(Arrays.asList(delegate.getAliases()));
      }

      /** Runs the command for a sender who has its permission, as Velocity asks the adapter before it runs it. */
      @Override
      public boolean execute(CommandSender sender, String commandLabel, String[] args) {
         PlatformSender session = this.plugin.fromSession(sender);
         String permission = this.delegate.getPermission();
         if (permission != null && !session.hasPermission(permission)) {
            BaseTask.messenger.sendMessage(session, Message.NO_PERMISSION);
         } else {
            this.delegate.executeCommand(session, args);
         }
         return true;
      }

      @Override
      public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
         return this.delegate.suggest(this.plugin.fromSession(sender), args);
      }
   }
}
