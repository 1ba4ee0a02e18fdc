/*
 * Toggles whether the sending player's name is in the shared toggledPlayers set, and reports
 * TOGGLE_REMOVED or TOGGLE_ADDED. The set is swapped for an empty set when its last name is
 * removed, and for a new concurrent set before a name is added to an empty one.
 */
package welsara;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class ToggleCommand extends AbstractCommand {
   private static String[] strings;

   @Override
   public boolean requiresPlayer() {
      return false;
   }

   @Override
   public void execute(@NotNull PlatformSender sender, @NotNull String[] args) {
      PlatformSender player = sender;
      // requiresPlayer is false, so non-players reach this method, but they get no change and no
      // message.
      if (player.isPlayer()) {
         if (this.getData().toggledPlayers.contains(player.getName())) {
            this.getData().toggledPlayers.remove(player.getName());
            if (this.getData().toggledPlayers.isEmpty()) {
               // Replaces the emptied set with the placeholder from SetsKt.emptySet.
               this.getData().toggledPlayers = SetsKt.emptySet();
            }

            CommandUtils.sendMessage(this, Message.TOGGLE_REMOVED);
         } else {
            if (this.getData().toggledPlayers.isEmpty()) {
               // A fresh set backed by ConcurrentHashMap is installed before adding, so the name
               // never goes into the empty placeholder.
               this.getData().toggledPlayers = Collections.newSetFromMap(new ConcurrentHashMap());
            }

            this.getData().toggledPlayers.add(player.getName());
            CommandUtils.sendMessage(this, Message.TOGGLE_ADDED);
         }
      }
   }

   public ToggleCommand(@NotNull PluginBridge bridge) {
      super(strings[0], bridge);
   }

   private static void initStrings() {
      strings = new String[]{CipherUtilsKt.decrypt("", -397320924)};
   }

   static {
      initStrings();
   }
}
