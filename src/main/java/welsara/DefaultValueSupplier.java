/*
 * Supplies one fixed string from a shared singleton.
 */
package welsara;

final class DefaultValueSupplier extends Action implements Function0 {

   @Override
   public final Object get() {
      return values[0];
   }

   DefaultValueSupplier() {
      super(0);
   }

   private static final void initValues() {
      values = new String[]{StringDecoder.decode("", 1012425791)};
   }

   protected static final DefaultValueSupplier INSTANCE;
   private static String[] values;

   static {
      initValues();
      // INSTANCE is created after initValues, so values is already filled before any get call
      // through it.
      INSTANCE = new DefaultValueSupplier();
   }
}
