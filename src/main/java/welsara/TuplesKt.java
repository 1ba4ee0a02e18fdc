package welsara;

/** Kotlin's pair builder ({@code a to b}) under the names the files call it. */
class TuplesKt {
   public static final Pair create(Object first, Object second) {
      return new Pair(first, second);
   }

   public static final Pair pairOf(Object first, Object second) {
      return create(first, second);
   }

   public static final Pair of(Object first, Object second) {
      return create(first, second);
   }
}
