package welsara;

import java.util.Arrays;
import java.util.Locale;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The command root on Bukkit: registers each command of the jar in the server's command map, under its name and
 * aliases and "{@code <plugin>:<name>}"; the server's command then runs it through this root.
 */
@Priority(0)
final class BukkitCommandRoot extends BaseCommand {
   public BukkitCommandRoot(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   @Override
   public void register() {
      super.register();
      this.plugin.setDatabase((Database2) this);
      for (Object child : this.getChildren()) {
         this.addChild((CommandDelegate) child);
      }
   }

   @Override
   public void addChild(@Nullable CommandDelegate child) {
      if (child == null) {
         return;
      }
      super.addChild(child);
      ((Plugin) this.plugin).getServer().getCommandMap().register(this.plugin.getName().toLowerCase(Locale.ENGLISH), new ServerCommand(child, this.plugin));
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

      @Override
      public boolean execute(CommandSender sender, String commandLabel, String[] args) {
         this.delegate.executeCommand(this.plugin.fromSession(sender), args);
         return true;
      }
   }
}
