package welsara;

import java.util.concurrent.TimeUnit;

/** Makes the clock of {@link DurationFormatter}: one on {@link System#nanoTime()}. */
final class ClockFactory {
   private ClockFactory() {
   }

   static DurationFormatter create() {
      return new NanosecondClock();
   }

   /** Times in nanoseconds of {@link System#nanoTime()}. */
   static final class NanosecondClock implements DurationFormatter {
      @Override
      public long currentNanos() {
         return System.nanoTime();
      }

      /** Milliseconds since the given time. */
      @Override
      public long elapsed(long start) {
         return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
      }

      @Override
      public long difference(long start, long end) {
         return end - start;
      }

      @Override
      public long millis(long value) {
         return TimeUnit.NANOSECONDS.toMillis(value);
      }

      @Override
      public long rangeNanos(long start, long end) {
         return this.difference(start, end);
      }

      /** The time the given milliseconds after the given time. */
      @Override
      public long sum(long first, long second) {
         return first + TimeUnit.MILLISECONDS.toNanos(second);
      }
   }
}
