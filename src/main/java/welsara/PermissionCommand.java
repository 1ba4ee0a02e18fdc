/*
 * A named command that carries an optional permission and forwards every execution to the registry
 * it was built with. It passes the sender, its own name and the raw arguments, so the registry
 * decides what the command does.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@CommandMarker
public final class PermissionCommand extends AbstractCommand {
   private final String permission;
   private final WelsaRaCommandRegistry handler;

   @Override
   public String getPermission() {
      return this.permission;
   }

   @Override
   public void execute(@NotNull PlatformSender sender, @NotNull String[] args) {
      this.handler.runCommand(sender, this.getName(), args);
   }

   public PermissionCommand(@NotNull String name, @Nullable String permission, @NotNull WelsaRaCommandRegistry handler) {
      // The base name comes from the registry, so all commands built from one registry share it.
      super(name, handler.baseName);
      this.permission = permission;
      this.handler = handler;
   }
}
