package welsara;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerConnectEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The BungeeCord side (platform 1) of the ban check when a player connects to a server: who, where to, and refusing it. */
@Platform(1)
final class JavaType {
   protected static final JavaType INSTANCE = new JavaType();

   private JavaType() {
   }

   public final LoginInfo toPlayerInfo(@NotNull Object event) {
      ProxiedPlayer player = this.toConnectEvent(event).getPlayer();
      SocketAddress address = player.getSocketAddress();
      String ip = null;
      if (address instanceof InetSocketAddress && ((InetSocketAddress) address).getAddress() != null) {
         ip = ((InetSocketAddress) address).getAddress().getHostAddress();
      }

      return new LoginInfo(player.getName(), player.getUniqueId().toString(), ip);
   }

   public final String serverName(@NotNull Object event) {
      return this.toConnectEvent(event).getTarget().getName();
   }

   /**
    * Refuses the connect and tells the player why, with the prefix before the reason: a player who is on no server
    * yet is disconnected, one who is on another server stays there and gets the reason as a message.
    */
   public final void deny(@NotNull Object event, @NotNull CharSequence reason, @Nullable String prefix, boolean cancel) {
      ServerConnectEvent connect = this.toConnectEvent(event);
      if (cancel) {
         connect.setCancelled(true);
      }

      ProxiedPlayer player = connect.getPlayer();
      String text = prefix == null ? reason.toString() : prefix + reason;
      if (player.getServer() == null) {
         player.disconnect(TextComponent.fromLegacyText(text));
      } else {
         player.sendMessage(TextComponent.fromLegacyText(text));
      }
   }

   // Fills in the arguments whose bits are set in the mask with their defaults: no prefix, cancel the event
   public static void deny(JavaType helper, Object event, CharSequence reason, String prefix, boolean cancel, int mask, Object unused) {
      if ((mask & 4) != 0) {
         prefix = null;
      }

      if ((mask & 8) != 0) {
         cancel = true;
      }

      helper.deny(event, reason, prefix, cancel);
   }

   /** Sends the player of the event a message, if the player is still online. */
   public final void dispatch(@NotNull Object event, @NotNull CharSequence message) {
      ProxiedPlayer player = this.toConnectEvent(event).getPlayer();
      if (player.isConnected()) {
         player.sendMessage(TextComponent.fromLegacyText(message.toString()));
      }
   }

   private final ServerConnectEvent toConnectEvent(Object event) {
      if (event instanceof ServerConnectEvent) {
         return (ServerConnectEvent) event;
      }

      throw new UnsupportedTypeException(event.getClass().getName());
   }
}
