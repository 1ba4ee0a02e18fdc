package welsara;

/** Writes a duration in a style of {@link Mode}; the flag keeps its default in every call. */
final class DurationText {
   private DurationText() {
   }

   public static String format$default(Mode mode, long millis, boolean flag, int mask, Object marker) {
      return mode.formatDuration(millis);
   }

   public static String schedule$default(Mode mode, long millis, boolean flag, int mask, Object marker) {
      return format$default(mode, millis, flag, mask, marker);
   }
}
