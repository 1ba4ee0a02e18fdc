/*
 * Schedules the session writer's next time by adding a random delay to the session's base time.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class TimeShiftAction extends Action implements Consumer {

   @Override
   public Object apply(Object value) {
      this.shiftTime((DatabaseSession) value);
      return EmptyMarker.instance;
   }

   public final void shiftTime(@NotNull DatabaseSession manager) {
      BatchWriter writer = manager.getWriter();
      long baseTime = manager.getBaseTime();
      // Random delay between 6 and 15 hours
      int delay = 21600000 + new XorShiftRandom(0L, 1, null).nextInt(32400000);
      // The random delay is not stored; only the sum passed to setDuration keeps it.
      writer.setDuration(baseTime + delay);
   }

   TimeShiftAction() {
      super(1);
   }

   protected static final TimeShiftAction INSTANCE = new TimeShiftAction();
}
