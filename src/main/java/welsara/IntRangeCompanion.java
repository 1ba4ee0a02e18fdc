package welsara;

/** Companion of {@link IntRange}: the shared empty range. */
final class IntRangeCompanion {
   IntRangeCompanion(DefaultConstructorMarker marker) {
   }

   public IntRange getEmpty() {
      return IntRange.getEmpty();
   }
}
