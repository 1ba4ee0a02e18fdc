package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A configured value that binds itself as the next parameter of a statement. */
abstract class Setting {
   @Nullable
   private final String value;

   protected Setting(@NotNull PluginBridge plugin, @Nullable String value) {
      super();
      this.value = value;
   }

   @Nullable
   public final String getValue() {
      return this.value;
   }

   public abstract void accept(@NotNull PreparedStatement2 statement);
}
