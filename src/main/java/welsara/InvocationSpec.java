package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class InvocationSpec {
   private final String text;
   private final CommandTarget component;
   private final ConnectionSettings[] placeholders;

   public final String getText() {
      return this.text;
   }

   @Nullable
   public final CommandTarget getComponent() {
      return this.component;
   }

   @NotNull
   public final ConnectionSettings[] getPlaceholders() {
      return this.placeholders;
   }

   public InvocationSpec(@NotNull String text, @Nullable CommandTarget component, @NotNull ConnectionSettings[] placeholders) {
      super();
      this.text = text;
      this.component = component;
      this.placeholders = placeholders;
   }
}
