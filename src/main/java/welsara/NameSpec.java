package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A player as typed in a command: a name, a name and an id joined by {@value #SEPARATOR}, or a selector relative to
 * the sender (starting with '@').
 */
final class NameSpec {
   public static final char SEPARATOR = ':';
   @NotNull
   private final String spec;

   NameSpec(@NotNull String spec) {
      this.spec = spec;
   }

   @NotNull
   public final String getSpec() {
      return this.spec;
   }

   public final boolean hasSeparator() {
      return this.spec.indexOf(SEPARATOR) > 0;
   }

   /** The part before the separator, or the whole text. */
   @NotNull
   public final String getLeft() {
      int at = this.spec.indexOf(SEPARATOR);
      return at > 0 ? this.spec.substring(0, at) : this.spec;
   }

   /** The part after the separator, or null without one. */
   @Nullable
   public final String getRight() {
      int at = this.spec.indexOf(SEPARATOR);
      return at > 0 ? this.spec.substring(at + 1) : null;
   }

   public final boolean isRelative() {
      return this.spec.startsWith("@");
   }
}
