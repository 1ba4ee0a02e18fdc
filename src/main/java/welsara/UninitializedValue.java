package welsara;

/** The mark a lazy value holds until it is computed (Kotlin's UNINITIALIZED_VALUE). */
final class UninitializedValue {
   static final UninitializedValue UNINITIALIZED = new UninitializedValue();

   private UninitializedValue() {
   }
}
