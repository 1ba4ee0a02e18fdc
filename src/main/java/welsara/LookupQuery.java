/*
 * Deferred lookup that reads the holder's value only when get() runs, so changes made to the
 * holder after construction are used.
 */
package welsara;

final class LookupQuery extends Action implements Function0 {
   protected final DatabaseSession database;
   protected final String name;
   protected final ValueRef holder;

   @Override
   public final Object get() {
      return this.database
            .find(this.name, BanType.LOOKUP, (String)this.holder.value, false);
   }

   LookupQuery(DatabaseSession database, String name, ValueRef holder) {
      super(0);
      this.database = database;
      this.name = name;
      this.holder = holder;
   }

}
