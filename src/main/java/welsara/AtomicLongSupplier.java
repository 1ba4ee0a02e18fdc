/*
 * Supplies a new AtomicLong starting at zero on each get() call, through one shared stateless
 * instance.
 */
package welsara;

import java.util.concurrent.atomic.AtomicLong;

final class AtomicLongSupplier extends Action implements Function0 {
   protected static final AtomicLongSupplier INSTANCE = new AtomicLongSupplier();

   @Override
   public Object get() {
      return this.newAtomicLong();
   }

   public final AtomicLong newAtomicLong() {
      return new AtomicLong();
   }

   AtomicLongSupplier() {
      super(0);
   }

}
