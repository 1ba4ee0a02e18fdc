package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A provider of what is known of a player beyond the punishments: a level, whether the player is hidden or exempt,
 * a prefix text, a count and details. Another plugin or module keeps it under its name in the plugin's registry
 * ({@link PluginBridge#getSettings()}); {@link TargetQuery} asks it.
 */
interface Prefixed {
   /** The player's level; 0 when the provider knows none. */
   int getLevel(@NotNull ResolvedPlayer player);

   default boolean isHidden(@NotNull ResolvedPlayer player) {
      return false;
   }

   default boolean isExempt(@NotNull ResolvedPlayer player) {
      return false;
   }

   /** The provider's text for the player, or null. */
   @Nullable
   default String getPrefix(@NotNull ResolvedPlayer player) {
      return null;
   }

   /** How many of the provider's records the player has, or -1 when it counts none. */
   default int getCount(@NotNull ResolvedPlayer player) {
      return -1;
   }

   @Nullable
   default CharSequence getDetails(@NotNull ResolvedPlayer player) {
      return null;
   }
}
