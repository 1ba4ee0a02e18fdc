/*
 * Orders TimestampedRecord objects by timestamp, earliest first.
 */
package welsara;

import java.util.Comparator;

class LongKeyComparator implements Comparator {
   protected final Sorter source;

   public int compareKeys(TimestampedRecord left, TimestampedRecord right) {
      return Long.valueOf(left.getTimestamp()).compareTo(Long.valueOf(right.getTimestamp()));
   }

   @Override
   public int compare(Object left, Object right) {
      // The raw Comparator takes Object, so any argument that is not a TimestampedRecord fails
      // with ClassCastException.
      return this.compareKeys((TimestampedRecord) left, (TimestampedRecord) right);
   }

   LongKeyComparator(Sorter source) {
      super();
      this.source = source;
   }
}
