package welsara;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      CooldownGroup secondRecord = (CooldownGroup)second;
      Comparable secondKey = Integer.valueOf(secondRecord.getStatus().isActive() ? 0 : 1);
      CooldownGroup firstRecord = (CooldownGroup)first;
      return Comparisons.compare(secondKey, Integer.valueOf(firstRecord.getStatus().isActive() ? 0 : 1));
   }
}
