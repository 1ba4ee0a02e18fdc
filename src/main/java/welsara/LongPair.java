/*
 * Immutable pair of longs with value equality. equals compares both fields, hashCode combines them
 * with a factor of 31, and toString places the two values between three fixed table strings.
 */
package welsara;

import org.jetbrains.annotations.Nullable;

final class LongPair {
   private final long first;
   private final long second;
   private static String[] strings;

   public final long getFirst() {
      return this.first;
   }

   public final long getSecond() {
      return this.second;
   }

   public LongPair(long first, long second) {
      super();
      this.first = first;
      this.second = second;
   }

   @Override
   public String toString() {
      return strings[0] + this.first + strings[1] + this.second + strings[2];
   }

   @Override
   public int hashCode() {
      // For example, (1, 2) hashes to 1 * 31 + 2 = 33, since Long.hashCode of a small non-negative
      // value is the value itself.
      return Long.hashCode(this.first) * 31 + Long.hashCode(this.second);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Identity returns true at once; otherwise only another LongPair with the same first and
      // second is equal.
      if(this != other) {
         if(other instanceof LongPair) {
            LongPair pair = (LongPair)other;
            if(this.first == pair.first && this.second == pair.second) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1381777450), StringDecoder.decode("", -347489954), StringDecoder.decode("", 811229169)};
   }

   static {
      initStrings();
   }
}
