package welsara;

/** Kotlin's progression of ints from first to last by step, iterated by {@link IntRangeIterator}. */
class IntProgression implements Iterable<Integer> {
   static final Companion companion = new Companion();
   private final int first;
   private final int last;
   private final int step;

   IntProgression(int first, int last, int step) {
      this.first = first;
      this.last = WrapMath.wrap(first, last, step);
      this.step = step;
   }

   public final int getFirst() {
      return this.first;
   }

   public final int getLast() {
      return this.last;
   }

   @Override
   public ProgressionIterator iterator() {
      return new IntRangeIterator(this.first, this.last, this.step);
   }

   /** Companion of {@link IntProgression}: builds progressions from closed ranges. */
   static final class Companion {
      IntProgression fromClosedRange(int rangeStart, int rangeEnd, int step) {
         return new IntProgression(rangeStart, rangeEnd, step);
      }
   }
}
