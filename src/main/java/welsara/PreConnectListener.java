package welsara;

import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.player.ServerPreConnectEvent;

import org.jetbrains.annotations.NotNull;

/** On Velocity, hands a player's connect to a server to the ban check, as the BungeeCord connect listener does. */
public final class PreConnectListener implements VelocityListener {
   private final HostInfo database;

   public PreConnectListener(@NotNull PluginBridge plugin) {
      this.database = (HostInfo) plugin.getPlugin(HostInfo.class);
   }

   @Subscribe
   public void onServerPreConnect(@NotNull ServerPreConnectEvent event) {
      if (event.getResult().isAllowed()) {
         this.database.historyLoader.onConnect(event);
      }
   }
}
