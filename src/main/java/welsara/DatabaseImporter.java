package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The importers' base under the name some of them use. */
abstract class DatabaseImporter extends DatabaseLoader {
   protected DatabaseImporter(@NotNull PluginBridge plugin, @NotNull String name, @Nullable String table, int flags, long reserved, int mask, @Nullable Object marker) {
      super(plugin, name, table, flags, reserved, mask, marker);
   }
}
