package welsara;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;

/** A BungeeCord command sender (the console or a player) as a {@link PlatformSender}. */
final class BungeeSenderWrapper implements PlatformSender {
   private final CommandSender sender;

   BungeeSenderWrapper(CommandSender sender) {
      this.sender = sender;
   }

   @Override
   public String getName() {
      return this.sender.getName();
   }

   @Override
   public boolean isConsole() {
      return !(this.sender instanceof ProxiedPlayer);
   }

   @Override
   public boolean hasPermission(String permission) {
      return this.sender.hasPermission(permission);
   }

   @Override
   public void sendMessage(String message) {
      this.sender.sendMessage(TextComponent.fromLegacyText(message));
   }

   @Override
   public void send(String channel, byte[] message) {
      if (this.sender instanceof ProxiedPlayer) {
         ((ProxiedPlayer) this.sender).sendData(channel, message);
      }
   }

   @Override
   public String getUuid() {
      return this.sender instanceof ProxiedPlayer ? ((ProxiedPlayer) this.sender).getUniqueId().toString() : UuidConstantsKt.getNilUuidString();
   }

   @Override
   public String getAddress() {
      if (this.sender instanceof ProxiedPlayer) {
         SocketAddress address = ((ProxiedPlayer) this.sender).getSocketAddress();
         if (address instanceof InetSocketAddress && ((InetSocketAddress) address).getAddress() != null) {
            return ((InetSocketAddress) address).getAddress().getHostAddress();
         }
      }
      return null;
   }

   @Override
   public String getDisplayName() {
      return this.sender instanceof ProxiedPlayer ? ((ProxiedPlayer) this.sender).getDisplayName() : this.sender.getName();
   }

   @Override
   public Object getSource() {
      return this.sender;
   }

   @Override
   public String getServerName() {
      Server server = this.sender instanceof ProxiedPlayer ? ((ProxiedPlayer) this.sender).getServer() : null;
      return server == null ? null : server.getInfo().getName();
   }
}
