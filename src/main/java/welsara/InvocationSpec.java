package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class InvocationSpec {
   private final String text;
   private final CommandTarget component;
   private final PlaceholderMatch[] placeholders;

   public final String getText() {
      return this.text;
   }

   @Nullable
   public final CommandTarget getComponent() {
      return this.component;
   }

   @NotNull
   public final PlaceholderMatch[] getPlaceholders() {
      return this.placeholders;
   }

   public InvocationSpec(@NotNull String text, @Nullable CommandTarget component, @NotNull PlaceholderMatch[] placeholders) {
      super();
      this.text = text;
      this.component = component;
      this.placeholders = placeholders;
   }
}
