/*
 * Defers a QUERY lookup on the session until get is called.
 */
package welsara;

final class QueryValueSupplier extends Action implements Function0 {

   @Override
   public final Object get() {
      // query.value is read at call time, so a value assigned to the ref after construction is the
      // one used.
      return this.owner.lookup(this.name, BanType.QUERY, (String) this.query.value, false);
   }

   QueryValueSupplier(DatabaseSession owner, String name, ValueRef query) {
      super(0);
      this.owner = owner;
      this.name = name;
      this.query = query;
   }

   protected final DatabaseSession owner;
   protected final String name;
   protected final ValueRef query;
}
