package welsara;

import java.net.InetSocketAddress;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/** A Bukkit command sender (the console or a player) as a {@link PlatformSender}. */
final class BukkitSenderWrapper implements PlatformSender {
   private final CommandSender sender;

   BukkitSenderWrapper(CommandSender sender) {
      this.sender = sender;
   }

   @Override
   public String getName() {
      return this.sender.getName();
   }

   @Override
   public boolean isConsole() {
      return !(this.sender instanceof Player);
   }

   @Override
   public boolean hasPermission(String permission) {
      return this.sender.hasPermission(permission);
   }

   @Override
   public void sendMessage(String message) {
      this.sender.sendMessage(message);
   }

   @Override
   public void send(String channel, byte[] message) {
      if (this.sender instanceof Player) {
         ((Player) this.sender).sendPluginMessage((Plugin) PluginState.getPlugin(), channel, message);
      }
   }

   @Override
   public String getUuid() {
      return this.sender instanceof Player ? ((Player) this.sender).getUniqueId().toString() : UuidConstantsKt.getNilUuidString();
   }

   @Override
   public String getAddress() {
      if (this.sender instanceof Player) {
         InetSocketAddress address = ((Player) this.sender).getAddress();
         if (address != null && address.getAddress() != null) {
            return address.getAddress().getHostAddress();
         }
      }
      return null;
   }

   @Override
   public String getDisplayName() {
      return this.sender instanceof Player ? ((Player) this.sender).getDisplayName() : this.sender.getName();
   }

   @Override
   public Object getSource() {
      return this.sender;
   }
}
