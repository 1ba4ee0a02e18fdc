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

   /**
    * The cooldown for the punishment's kind: the first four durations are those of bans (an IP ban counts as one),
    * mutes, warnings and kicks.
    */
   public final long getCooldown(Punishment punishment) {
      switch (punishment.getType()) {
         case BAN:
         case IP_BAN:
            return this.first;
         case MUTE:
            return this.second;
         case WARNING:
            return this.third;
         case KICK:
            return this.fourth;
         default:
            return 0L;
      }
   }

   /** {@link #getCooldown} under the name the record sort uses. */
   public final long measure(Punishment punishment) {
      return this.getCooldown(punishment);
   }

   /** The fifth duration: the cooldown of any punishment by the same executor. */
   public final long getGlobalCooldown() {
      return this.fifth;
   }
}
