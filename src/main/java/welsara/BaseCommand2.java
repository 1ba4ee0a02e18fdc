package welsara;

import org.jetbrains.annotations.NotNull;

/** {@link AbstractCommand} under the name {@link PunishmentCommand} extends. */
abstract class BaseCommand2 extends AbstractCommand {
   protected BaseCommand2(@NotNull String name, @NotNull PluginBridge plugin) {
      super(name, plugin);
   }
}
