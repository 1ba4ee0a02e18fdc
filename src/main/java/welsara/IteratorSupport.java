package welsara;

import java.util.Collection;
import java.util.Iterator;

/** Iterator helpers beside ListUtils: adds what an iterator yields to a collection. */
final class IteratorSupport {
   public static final boolean fill(Collection collection, Iterator iterator) {
      boolean changed = false;

      while (iterator.hasNext()) {
         changed |= collection.add(iterator.next());
      }

      return changed;
   }
}
