package welsara;

final class DefaultQuery extends Action implements Function0 {
   protected final BanManager database;

   @Override
   public final Object get() {
      return BanManager.query$default(this.database, CommandRequest.DEFAULT, null, true, 2, null);
   }

   DefaultQuery(BanManager database) {
      super(0);
      this.database = database;
   }

}
