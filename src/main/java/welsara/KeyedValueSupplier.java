/*
 * Defers reading a config value: get calls holder.get(key) each time it runs, so it sees the
 * current value.
 */
package welsara;

final class KeyedValueSupplier extends Action implements Function0 {
   protected final Config holder;
   protected final String key;

   @Override
   public final Object get() {
      return holder.get(key);
   }

   KeyedValueSupplier(Config holder, String key) {
      super(0);
      this.holder = holder;
      this.key = key;
   }
}
