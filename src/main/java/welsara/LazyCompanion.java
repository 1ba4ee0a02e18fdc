package welsara;

/** The companion object of {@link SynchronizedLazy}. */
final class LazyCompanion {
   public LazyCompanion(DefaultConstructorMarker marker) {
   }
}
