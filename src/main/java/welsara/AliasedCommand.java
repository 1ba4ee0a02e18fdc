package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** {@link CommandWrapper} with the arguments in the order the Velocity command root passes them. */
@CommandMarker
@Priority(value = 2)
class AliasedCommand extends CommandWrapper {
   public AliasedCommand(@NotNull CommandDelegate delegate, @NotNull PluginBridge plugin, @Nullable String permission, @NotNull String[] aliases) {
      super(delegate, permission, plugin, aliases);
   }

   /** With bit 4 of the mask set, the permission is the one of the wrapped command. */
   public AliasedCommand(CommandDelegate delegate, PluginBridge plugin, String permission, String[] aliases, int mask, Bootstrap marker) {
      this(delegate, plugin, (mask & 4) != 0 ? delegate.getPermission() : permission, aliases);
   }
}
