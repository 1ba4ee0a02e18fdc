/*
 * Wraps a no-argument function as a LazyValue using LazyMode.DEFAULT.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class Queries {
   public static final LazyValue query(@NotNull Function0 query) {
      return LazyKt.lazy(LazyMode.DEFAULT, query);
   }
}
