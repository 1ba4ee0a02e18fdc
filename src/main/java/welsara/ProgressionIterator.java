package welsara;

import java.util.Iterator;

/** Kotlin's iterator over ints, giving each without boxing through {@link #nextInt()}. */
abstract class ProgressionIterator implements Iterator<Integer>, IntProgressionIterator, NumberIterator, IndexIterator {
   @Override
   public final Integer next() {
      return this.nextInt();
   }

   @Override
   public abstract int nextInt();
}
