package welsara;

/** A closed range of ints from first to last, like {@link IntRange}, under the name some loops build it. */
final class NumberRange extends IntProgression {
   NumberRange(int first, int last) {
      super(first, last, 1);
   }
}
