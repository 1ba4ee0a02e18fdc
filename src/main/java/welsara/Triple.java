package welsara;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class Triple implements Serializable {
   private final Object first;
   private final Object second;
   private final Object third;
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public String toString() {
      return "(" + this.first + strings[0] + this.second + strings[1] + this.third + ')';
   }

   public final Object getFirst() {
      return this.first;
   }

   public final Object getSecond() {
      return this.second;
   }

   public final Object getThird() {
      return this.third;
   }

   public Triple(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public final Object getFirstValue() {
      return this.first;
   }

   public final Object getSecondValue() {
      return this.second;
   }

   public final Object getThirdValue() {
      return this.third;
   }

   @Override
   public int hashCode() {
      Object value = this.first;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.second;
      result = (result + (value != null ? value.hashCode() : 0)) * 31;
      value = this.third;
      return result + (value != null ? value.hashCode() : 0);
   }

   @Override
   public boolean equals(@Nullable Object o) {
      if (this != o) {
         if (o instanceof Triple) {
            Triple other = (Triple)o;
            if (!Checks.areEqual(this.first, other.first) || !Checks.areEqual(this.second, other.second) || !Checks.areEqual(this.third, other.third)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 63786794), StringDecoder.decode("", -1311880711)};
   }
}
