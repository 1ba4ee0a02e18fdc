package welsara;

/** The Kotlin checks of {@link Checks} under another name, with Kotlin's compareValues as compare. */
final class Comparisons extends Checks {
   public static final int compare(Comparable first, Comparable second) {
      return Comparables.compareNullable(first, second);
   }
}
