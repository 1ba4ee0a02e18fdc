/*
 * Serializable immutable two-value tuple with value-based equality and hashing. getFirstValue and
 * getSecondValue return the same fields as getFirst and getSecond.
 */
package welsara;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Pair implements Serializable, ValuePair, NamedValue {
   private final Object first;
   private final Object second;
   private static String[] strings;

   @NotNull
   @Override
   public String toString() {
      return "(" + this.first + strings[0] + this.second + ")";
   }

   public final Object getFirst() {
      return this.first;
   }

   public final Object getSecond() {
      return this.second;
   }

   public Pair(Object first, Object second) {
      super();
      this.first = first;
      this.second = second;
   }

   public final Object getFirstValue() {
      return this.first;
   }

   public final Object getSecondValue() {
      return this.second;
   }

   @Override
   public int hashCode() {
      Object first = this.first;
      // A null part counts as 0. For parts hashing to 2 and 3 the result is 2*31+3 = 65, and
      // swapping the parts changes the hash.
      int result = (first != null ? first.hashCode() : 0) * 31;
      Object second = this.second;
      return result + (second != null ? second.hashCode() : 0);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // The same reference is equal at once; otherwise the other object must be a Pair whose parts
      // each match under Checks.areEqual.
      if (this != other) {
         if (other instanceof Pair) {
            Pair pair = (Pair) other;
            if (Checks.areEqual(this.first, pair.first) && Checks.areEqual(this.second, pair.second)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   private static void initStrings() {

      strings = new String[]{StringDecoder.decode("", -605227027)};

   }

   static {
      // Runs once at class load, so strings is ready before any toString call.
      initStrings();
   }
}
