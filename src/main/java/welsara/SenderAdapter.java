package welsara;

/** The mark a lazy value holds until it is computed (Kotlin's UNINITIALIZED_VALUE). */
final class SenderAdapter {
   static final SenderAdapter UNINITIALIZED = new SenderAdapter();

   private SenderAdapter() {
   }
}
