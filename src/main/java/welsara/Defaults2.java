package welsara;

/** Companion of {@link IntRange}: the shared empty range. */
final class Defaults2 {
   Defaults2(DefaultConstructorMarker marker) {
   }

   public IntRange getEmpty() {
      return IntRange.getEmpty();
   }
}
