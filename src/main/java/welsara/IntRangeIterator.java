package welsara;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends ProgressionIterator {
   @Override
   public boolean hasNext() {
      return hasMore;
   }

   /**
    * Get next int for this progression.
    *
    * @return next int under progression
    * @throws NoSuchElementException if end of progression already reached
    */
   @Override
   public int nextInt() {
      final int value = this.current;
      if (value == end) {
         if (hasMore) {
            hasMore = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.current += step;
      }
      return value;
   }

   private int current;

   private final int end;

   private final int step;

   private boolean hasMore;

   /**
    * Create int iterator with given {@code start}, {@code end} and {@code step}.
    *
    * @param start The first number in progression
    * @param end   Last number to search for
    * @param step  Step to iterate numbers by
    */
   public IntRangeIterator(int start, int end, int step) {
      this.step = step;
      this.end = end;
      this.hasMore = this.step > 0 ? start <= end : start >= end;
      this.current = hasMore ? start : this.end;
   }
}
