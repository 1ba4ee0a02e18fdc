package welsara;

import kotlin.ranges.RangesKt;

/** Range function facade: clamps an int to one bound; the other range functions sit in {@link IntRanges}. */
class RangeUtil extends IntRanges {
   public static final int coerceAtLeast(int value, int minimumValue) {
      return RangesKt.coerceAtLeast(value, minimumValue);
   }

   public static final int coerceAtMost(int value, int maximumValue) {
      return RangesKt.coerceAtMost(value, maximumValue);
   }
}
