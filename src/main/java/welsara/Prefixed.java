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

   boolean isHidden(@NotNull ResolvedPlayer player);

   boolean isExempt(@NotNull ResolvedPlayer player);

   /** The provider's text for the player, or null. */
   @Nullable
   String getPrefix(@NotNull ResolvedPlayer player);

   /** How many of the provider's records the player has, or -1 when it counts none. */
   int getCount(@NotNull ResolvedPlayer player);

   @Nullable
   CharSequence getDetails(@NotNull ResolvedPlayer player);
}
