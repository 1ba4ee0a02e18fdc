package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** An extra label of the Velocity command root with a permission of its own; the root runs it as its fallback command. */
@CommandMarker
final class PrefixedCommand extends AbstractCommand {
   private final String permission;
   private final WelsaRaCommand handler;

   @Override
   public String getPermission() {
      return this.permission;
   }

   @Override
   public void execute(@NotNull PlatformSender sender, @NotNull String[] args) {
      this.handler.dispatch(sender, this.getName(), args);
   }

   public PrefixedCommand(@NotNull String name, @Nullable String permission, @NotNull WelsaRaCommand handler) {
      super(name, handler.plugin);
      this.permission = permission;
      this.handler = handler;
   }
}
