/*
 * Runs the session's query with the DEFAULT table and default arguments, lazily, each time get()
 * is called.
 */
package welsara;

final class DefaultQuery extends Action implements Function0 {
   protected final DatabaseSession database;

   @Override
   public final Object get() {
      return DatabaseSession.query$default(this.database, DatabaseTable.DEFAULT, null, true, 2, null);
   }

   DefaultQuery(DatabaseSession database) {
      super(0);
      this.database = database;
   }

}
