package welsara;

/** The five durations of a permission-group record, in milliseconds. */
final class Timeouts {
   private final long first;
   private final long second;
   private final long third;
   private final long fourth;
   private final long fifth;

   Timeouts(long first, long second, long third, long fourth, long fifth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public int hashCode() {
      int result = Long.hashCode(this.first);
      result = result * 31 + Long.hashCode(this.second);
      result = result * 31 + Long.hashCode(this.third);
      result = result * 31 + Long.hashCode(this.fourth);
      return result * 31 + Long.hashCode(this.fifth);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Timeouts)) {
         return false;
      }
      Timeouts timeouts = (Timeouts) other;
      return this.first == timeouts.first && this.second == timeouts.second && this.third == timeouts.third
            && this.fourth == timeouts.fourth && this.fifth == timeouts.fifth;
   }
}
