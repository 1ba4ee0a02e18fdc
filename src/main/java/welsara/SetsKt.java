package welsara;

import java.util.Set;

/** Set functions that Kotlin-compiled code calls (Kotlin's SetsKt facade); Tools is another name of it. */
class SetsKt {
   public static final Set emptySet() {
      return EmptySet.INSTANCE;
   }

   public static final Set setOf(Object[] elements) {
      return kotlin.collections.SetsKt.setOf(elements);
   }
}
