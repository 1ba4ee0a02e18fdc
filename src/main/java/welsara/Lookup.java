package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** {@link TargetQuery} under the name ListCommand uses, asking a {@link Database} provider. */
final class Lookup extends TargetQuery {
   Lookup(@Nullable Database provider, @NotNull String target, @Nullable String value, boolean hidden, int level, int mask, @Nullable Object marker) {
      super(provider, target, value, hidden, level, mask, marker);
   }

   @NotNull
   @Override
   public Lookup resolve() {
      super.resolve();
      return this;
   }
}
