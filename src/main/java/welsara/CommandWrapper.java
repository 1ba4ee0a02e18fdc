package welsara;

import com.velocitypowered.api.command.SimpleCommand;

import java.util.List;

@CommandMarker
@Platform(value = 2)
public class CommandWrapper extends CommandAdapter implements SimpleCommand {
   public CommandWrapper(CommandDelegate delegate, String permission, PluginBridge plugin, String[] aliases) {
      super(delegate, plugin, permission, aliases);
   }

   public List<String> suggest(SimpleCommand.Invocation invocation) {
      PlatformSender sender = this.plugin.fromSession(invocation.source());
      String[] args = invocation.arguments();
      return this.suggest(sender, args);
   }

   public void execute(SimpleCommand.Invocation invocation) {
      PlatformSender sender = this.plugin.fromSession(invocation.source());
      this.executeCommand(sender, invocation.arguments());
   }

   public boolean hasPermission(SimpleCommand.Invocation invocation) {
      String permission = this.getPermission();
      if (permission == null) {
         return true;
      } else {
         return invocation.source().hasPermission(permission);
      }
   }
}
