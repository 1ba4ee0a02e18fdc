package welsara;

import kotlin.NoWhenBranchMatchedException;

/** Throws when no branch of an exhaustive Kotlin {@code when} matched; never returns. */
class Fallbacks {
   public static final Object get() {
      throw new NoWhenBranchMatchedException();
   }

   public static final Object create() {
      return get();
   }

   public static final Object noMatch() {
      return get();
   }
}
