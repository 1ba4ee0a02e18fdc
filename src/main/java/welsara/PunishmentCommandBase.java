package welsara;

import org.jetbrains.annotations.NotNull;

/** {@link AbstractCommand} under the name {@link PunishmentCommand} extends. */
abstract class PunishmentCommandBase extends AbstractCommand {
   protected PunishmentCommandBase(@NotNull String name, @NotNull PluginBridge plugin) {
      super(name, plugin);
   }
}
