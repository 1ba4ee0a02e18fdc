package welsara;

import java.io.Serializable;

public final class ValueHolder implements LazyValue, Serializable {
   private final Object value;

   @Override
   public String toString() {
      return String.valueOf(this.getValue());
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   @Override
   public boolean isInitialized() {
      return true;
   }

   public ValueHolder(Object value) {
      this.value = value;
   }
}
