/*
 * Orders CooldownGroup objects by the Long that each owner reference's measure returns for the
 * stored metric, lowest first as CompareUtils.compareValues decides.
 */
package welsara;

import java.util.Comparator;

public final class MetricComparator implements Comparator {

   @Override
   public final int compare(Object first, Object second) {
      // Both arguments are cast to CooldownGroup, so any other type fails with ClassCastException.
      Comparable firstValue = (Comparable) Long.valueOf(((CooldownGroup) first).getOwnerRef().measure(this.metric));
      return CompareUtils.compareValues(firstValue, (Comparable) Long.valueOf(((CooldownGroup) second).getOwnerRef().measure(this.metric)));
   }

   public MetricComparator(AbstractCommand context, Punishment metric, ResolvedPlayer entry) {
      this.context = context;
      this.metric = metric;
      this.entry = entry;
   }

   protected final AbstractCommand context;
   protected final Punishment metric;
   protected final ResolvedPlayer entry;
}
