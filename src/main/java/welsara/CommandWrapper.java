package welsara;

import com.velocitypowered.api.command.SimpleCommand;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@CommandMarker
@Priority(value = 2)
public class CommandWrapper implements CommandDelegate, SimpleCommand {
   private final CommandDelegate delegate;
   private final String permission;
   private final PluginBridge dispatcher;
   private final String[] aliases;

   public CommandWrapper(CommandDelegate delegate, String permission, PluginBridge dispatcher, String[] aliases) {
      this.delegate = delegate;
      this.permission = permission;
      this.dispatcher = dispatcher;
      this.aliases = aliases;
   }

   public List<String> suggest(SimpleCommand.Invocation invocation) {
      CommandSender2 sender = this.dispatcher.fromSession(invocation.source());
      String[] args = invocation.arguments();
      return this.suggest(sender, args);
   }

   public void execute(SimpleCommand.Invocation invocation) {
      CommandSender2 sender = this.dispatcher.fromSession(invocation.source());
      String[] args = invocation.arguments();
      this.executeCommand(sender, args);
   }

   @Override
   public void executeCommand(@NotNull CommandSender2 sender, String[] args) {
      try {
         this.dispatcher.getDatabase().dispatch(this.delegate, sender, args);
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
   public @NotNull List<String> suggest(@NotNull CommandSender2 sender, String[] args) {
      return this.dispatcher.getDatabase().complete(this, this.getName(), sender, args);
   }

   public boolean hasPermission(SimpleCommand.Invocation invocation) {
      String permission = this.getPermission();
      if (permission == null) {
         return true;
      } else {
         return invocation.source().hasPermission(permission);
      }
   }

   @Override
   public String[] getAliases() {
      return this.aliases;
   }

   /** The same, with the bridge before the permission, as the BungeeCord command root passes them. */
   public CommandWrapper(CommandDelegate delegate, PluginBridge dispatcher, String permission, String[] aliases) {
      this(delegate, permission, dispatcher, aliases);
   }
}
