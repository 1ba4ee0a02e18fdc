package welsara;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Set functions that Kotlin-compiled code calls (Kotlin's SetsKt facade); Tools is another name of it. */
class ListUtils2 {
   public static final Set emptySet() {
      return EmptySet.INSTANCE;
   }

   public static final Set setOf(Object[] elements) {
      switch (elements.length) {
         case 0:
            return emptySet();
         case 1:
            return Collections.singleton(elements[0]);
         default:
            Set set = new LinkedHashSet(CapacityGrowth.growCapacity(elements.length));
            Collections.addAll(set, elements);
            return set;
      }
   }
}
