package welsara;

import com.velocitypowered.api.event.player.ServerPreConnectEvent;

import org.jetbrains.annotations.NotNull;

/** The Velocity side (platform 2) of the ban check when a player connects to a server: who, where to, and refusing it. */
@Platform(2)
final class ProxyPlatform {
   protected static final ProxyPlatform INSTANCE = new ProxyPlatform();

   private ProxyPlatform() {
   }

   public final LoginInfo toPlayerInfo(@NotNull Object event) {
      CommandSourceWrapper player = this.playerOf(event);
      return new LoginInfo(player.getSourceName(), player.getUuidString(), player.getIpAddress());
   }

   public final String serverName(@NotNull Object event) {
      return this.toConnectEvent(event).getOriginalServer().getServerInfo().getName();
   }

   /**
    * Refuses the connect and tells the player why: a player who is on no server yet is disconnected, one who is on
    * another server stays there and gets the reason as a message.
    */
   public final void deny(@NotNull Object event, @NotNull CharSequence reason, boolean cancel) {
      if (cancel) {
         this.toConnectEvent(event).setResult(ServerPreConnectEvent.ServerResult.denied());
      }

      CommandSourceWrapper player = this.playerOf(event);
      if (player.getServerName() == null) {
         player.disconnect(reason.toString());
      } else {
         player.sendLegacyMessage(reason.toString());
      }
   }

   // Fills in the argument whose bit is set in the mask with its default: cancel the event
   public static void deny(ProxyPlatform helper, Object event, CharSequence reason, boolean cancel, int mask, Object unused) {
      if ((mask & 4) != 0) {
         cancel = true;
      }

      helper.deny(event, reason, cancel);
   }

   /** Sends the player of the event a message, if the player is still online. */
   public final void dispatch(@NotNull Object event, @NotNull CharSequence message) {
      CommandSourceWrapper player = this.playerOf(event);
      if (player.isConnected()) {
         player.sendLegacyMessage(message.toString());
      }
   }

   private final CommandSourceWrapper playerOf(Object event) {
      return new CommandSourceWrapper((VelocityPlugin) PluginState.lock.getPlugin(), this.toConnectEvent(event).getPlayer());
   }

   private final ServerPreConnectEvent toConnectEvent(Object event) {
      if (event instanceof ServerPreConnectEvent) {
         return (ServerPreConnectEvent) event;
      }

      throw new UnsupportedTypeException(event.getClass().getName());
   }
}
