/*
 * Immutable holder pairing a text with an optional JsonMap component and the placeholder matches
 * found for it.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class InvocationSpec {
   private final String text;
   private final JsonMap component;
   private final PlaceholderMatch[] placeholders;

   public final String getText() {
      return this.text;
   }

   @Nullable
   public final JsonMap getComponent() {
      return this.component;
   }

   @NotNull
   public final PlaceholderMatch[] getPlaceholders() {
      return this.placeholders;
   }

   public InvocationSpec(@NotNull String text, @Nullable JsonMap component, @NotNull PlaceholderMatch[] placeholders) {
      super();
      this.text = text;
      this.component = component;
      // The array is stored and later returned as is, so changes a caller makes through it show up
      // in this spec.
      this.placeholders = placeholders;
   }
}
