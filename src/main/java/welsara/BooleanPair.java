/*
 * Holds two mutable boolean flags. The no-argument constructor goes through the mask constructor,
 * so both flags start as false.
 */
package welsara;

final class BooleanPair {
   private boolean first;
   private boolean second;

   public final boolean getFirst() {
      return this.first;
   }

   public final void setFirst(boolean first) {
      this.first = first;
   }

   public final boolean getSecond() {
      return this.second;
   }

   public final void setSecond(boolean second) {
      this.second = second;
   }

   public BooleanPair(boolean first, boolean second) {
      super();
      this.first = first;
      this.second = second;
   }

   // Each set bit of the mask replaces the matching argument with its default of false.
   public BooleanPair(boolean first, boolean second, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0?false:first, (mask & 2) != 0?false:second);
   }

   public BooleanPair() {
      // Mask 3 sets bits 1 and 2, so both arguments are replaced with false; the null marker is
      // never read.
      this(false, false, 3, null);
   }
}
