package welsara;

/** Kotlin's compareValues under another name: the existing {@link Comparables#compareNullable}. */
final class CompareUtils {
   public static final int compareValues(Comparable first, Comparable second) {
      return Comparables.compareNullable(first, second);
   }
}
