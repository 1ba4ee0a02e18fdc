package welsara;

/** The lazy value of {@link ReflectiveLookup#resolveAlias}: the location the lookup gives for the address. */
final class AliasSupplier extends Action implements Function0 {

   @Override
   public final Object get() {
      return this.lookup.lookupLocation(this.address);
   }

   AliasSupplier(ReflectiveLookup lookup, String address) {
      super(0);
      this.lookup = lookup;
      this.address = address;
   }

   protected final ReflectiveLookup lookup;
   protected final String address;
}
