package welsara;

/** Marks where an inlined finally block starts and ends (Kotlin's InlineMarker); does nothing when run. */
final class ScopeTracker {
   public static final void enter(int depth) {
   }

   public static final void exit(int depth) {
   }
}
