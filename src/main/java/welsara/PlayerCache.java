package welsara;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Remembers when the name and address of each online player were last written to the players' history by a
 * command, so that a command writes them again at most once every ten minutes. Players who left are forgotten.
 */
final class PlayerCache {
   @NotNull
   static final PlayerCache INSTANCE = new PlayerCache();
   private static final long INTERVAL = 600_000L;
   private final Map<String, Long> refreshed = new ConcurrentHashMap<>();

   private PlayerCache() {
   }

   /** Whether the player's record is due to be written now; a true answer counts as the write. */
   public final boolean shouldRefresh(@NotNull PluginBridge bridge, @NotNull String playerId) {
      long now = System.currentTimeMillis();
      Long last = this.refreshed.get(playerId);
      if (last != null && now - last < INTERVAL) {
         return false;
      }
      this.forgetOffline(bridge);
      this.refreshed.put(playerId, now);
      return true;
   }

   private void forgetOffline(PluginBridge bridge) {
      CommandSender2[] online = bridge.getSessions();
      for (Iterator<String> iterator = this.refreshed.keySet().iterator(); iterator.hasNext(); ) {
         String id = iterator.next();
         boolean found = false;
         for (CommandSender2 player : online) {
            if (id.equals(player.getPlayerId())) {
               found = true;
               break;
            }
         }
         if (!found) {
            iterator.remove();
         }
      }
   }
}
