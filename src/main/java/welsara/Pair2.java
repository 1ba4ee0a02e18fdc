package welsara;

/** {@link Pair} as some files declare it: two values, first and second. */
interface Pair2 {
   Object getFirst();

   Object getSecond();
}
