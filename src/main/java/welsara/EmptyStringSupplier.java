/*
 * Shared supplier that returns the same decoded string on every get call; the static block fills
 * the string table before it creates INSTANCE.
 */
package welsara;

final class EmptyStringSupplier extends Action implements Function0 {
   protected static final EmptyStringSupplier INSTANCE;
   private static String[] strings;

   @Override
   public final Object get() {
      return strings[0];
   }

   EmptyStringSupplier() {
      super(0);
   }

   static {
      initStrings();
      INSTANCE = new EmptyStringSupplier();
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -969924040)};
   }
}
