package welsara;

/** The companion object of {@link SynchronizedLazy}. */
final class LazyCompanion {
   private LazyCompanion() {
   }

   public LazyCompanion(Bootstrap marker) {
      this();
   }
}
