package welsara;

/** A {@link Pair} read as a name (first) with its value (second). */
interface NamedValue extends Pair2 {
   default Object getName() {
      return this.getFirst();
   }

   default Object getValue() {
      return this.getSecond();
   }
}
