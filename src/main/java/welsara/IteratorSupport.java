package welsara;

import java.util.Collection;
import java.util.Iterator;

import com.google.common.collect.Iterators;

/** Iterator helpers beside ListUtils: adds what an iterator yields to a collection. */
final class IteratorSupport {
   public static final boolean fill(Collection collection, Iterator iterator) {
      return Iterators.addAll(collection, iterator);
   }
}
