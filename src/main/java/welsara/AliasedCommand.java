package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** {@link CommandWrapper} under the name the Velocity command root makes it by, with a mask of the arguments left out. */
@CommandMarker
@Platform(value = 2)
class AliasedCommand extends CommandWrapper {
   /** With bit 4 of the mask set, the permission is the one of the wrapped command. */
   public AliasedCommand(@NotNull CommandDelegate delegate, @NotNull PluginBridge plugin, @Nullable String permission, @NotNull String[] aliases, int mask, @Nullable DefaultConstructorMarker marker) {
      super(delegate, (mask & 4) != 0 ? delegate.getPermission() : permission, plugin, aliases);
   }
}
