package welsara;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      DatabaseRecord secondRecord = (DatabaseRecord)second;
      Comparable secondKey = Integer.valueOf(secondRecord.getStatus().isActive() ? 0 : 1);
      DatabaseRecord firstRecord = (DatabaseRecord)first;
      return Comparisons.compare(secondKey, Integer.valueOf(firstRecord.getStatus().isActive() ? 0 : 1));
   }
}
