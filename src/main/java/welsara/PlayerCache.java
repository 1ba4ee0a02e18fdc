package welsara;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Remembers the online players whose name and address a command has written to the players' history, so that a
 * command writes them once while the player stays online. Players who left are forgotten.
 */
final class PlayerCache {
   @NotNull
   static final PlayerCache INSTANCE = new PlayerCache();
   private final Set<String> recorded = Collections.newSetFromMap(new ConcurrentHashMap<>());

   private PlayerCache() {
   }

   /** Whether the player's record is still to be written; a true answer counts as the write. */
   public final boolean shouldRefresh(@NotNull PluginBridge bridge, @NotNull String playerId) {
      this.forgetOffline(bridge);
      return this.recorded.add(playerId);
   }

   private void forgetOffline(PluginBridge bridge) {
      PlatformSender[] online = bridge.getSessions();
      for (Iterator<String> iterator = this.recorded.iterator(); iterator.hasNext(); ) {
         String id = iterator.next();
         boolean found = false;
         for (PlatformSender player : online) {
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
