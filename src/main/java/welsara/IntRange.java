/*
 * Closed integer range with step 1, built on IntProgression, where a first value above the last
 * means the range holds no values, as isReady reports. Equality and hashing treat all such empty
 * ranges as one value. A shared EMPTY range is built once when the class loads.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntRange extends IntProgression implements Ready {
   private static final IntRange EMPTY;
   @NotNull
   protected static final IntRangeCompanion companion;
   private static String[] strings;

   @NotNull
   public Integer getStart() {
      return getFirst();
   }

   @NotNull
   public Integer getEndInclusive() {
      return getLast();
   }

   @Override
   public boolean isReady() {
      return getFirst() > getLast();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      return other instanceof IntRange && (this.isReady() && ((IntRange)other).isReady() || getFirst() == ((IntRange)other).getFirst() && getLast() == ((IntRange)other).getLast());
   }

   @Override
   public int hashCode() {
      // Empty ranges all hash to -1 so that hashing agrees with equals; otherwise IntRange(2, 5)
      // gives 31*2+5 = 67.
      return this.isReady() ? -1 : 31 * getFirst() + getLast();
   }

   @NotNull
   @Override
   public String toString() {
      return getFirst() + strings[0] + getLast();
   }

   public IntRange(int first, int last) {
      super(first, last, 1);
   }

   @NotNull
   public static final IntRange getEmpty() {
      return EMPTY;
   }

   static {
      // strings is filled first so any instance can be printed; EMPTY gets bounds 1 and 0, so it
      // is empty.
      initStrings();
      companion = new IntRangeCompanion(null);
      EMPTY = new IntRange(1, 0);
   }

   private static void initStrings() {

      strings = new String[]{StringDecoder.decode("", 1571647750)};

   }
}
