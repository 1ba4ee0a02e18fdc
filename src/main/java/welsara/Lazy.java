/*
 * Computes a value once, on the first getValue, and caches it. It uses double-checked locking on a
 * volatile field, guarded by a caller-given lock or by the instance itself. A sentinel marks the
 * uninitialized state, so null can be a cached result.
 */
package welsara;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class Lazy implements LazyValue, Serializable {
   private Function0 supplier;
   private volatile Object value;
   private final Object lock;
   private static String[] messages;
   private static final void initMessages() {
      messages = new String[]{StringDecoder.decode("", 325605274), StringDecoder.decode("", -2005427099)};
   }

   static {
      initMessages();
   }

   @Override
   public Object getValue() {
      Object current = this.value;
      // Fast path with no locking once the value is set; volatile makes the stored value visible
      // to other threads.
      if (current != UninitializedValue.UNINITIALIZED) {
         return current;
      } else {
         Object monitor = this.lock;
         synchronized(monitor)  {
            // Re-checked under the lock because another thread may have finished initializing
            // while this one waited.
            Object stored = this.value;
            Object result;
            if (stored != UninitializedValue.UNINITIALIZED) {
               result = stored;
            } else {
               Function0 initializer;
               initializer = this.supplier;
               Checks.notNull(initializer);
               stored = initializer.get();
               this.value = stored;
               // The supplier is dropped after use so whatever it captured can be garbage
               // collected.
               this.supplier = null;
               result = stored;
            }

            return result;
         }
      }
   }

   @Override
   public boolean isInitialized() {
      return this.value != UninitializedValue.UNINITIALIZED;
   }

   @Override
   public String toString() {
      // Calling toString does not trigger initialization.
      return this.isInitialized() ? String.valueOf(this.getValue()) : messages[0];
   }

   private final Object getSerializedForm() {
      // Forces initialization so the holder carries the computed value.
      return new ValueHolder(this.getValue());
   }

   public Lazy(@NotNull Function0 initializer, @Nullable Object lock) {
      Checks.paramNotNull(initializer, messages[1]);
      this.supplier = initializer;
      this.value = UninitializedValue.UNINITIALIZED;
      Object monitor = lock;
      if (lock == null) {
         monitor = this;
      }

      this.lock = monitor;
   }

   public Lazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
      // bit 2 of the mask means the lock argument was omitted
      this(initializer, (mask & 2) != 0 ? null : lock);
   }
}
