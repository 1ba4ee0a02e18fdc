package welsara;

final class DefaultQuery extends Action implements Supplier2 {
   protected final BanManager database;

   @Override
   public final Object get() {
      return BanManager.query$default(this.database, DatabaseTable.DEFAULT, null, true, 2, null);
   }

   DefaultQuery(BanManager database) {
      super(0);
      this.database = database;
   }

}
