package welsara.api;

import javax.sql.DataSource;

/** The plugin's database, for other plugins: its connection pool. */
public abstract class Database {
   private static final Database INSTANCE = new welsara.DatabaseImpl();

   protected Database() {
   }

   /** The plugin's connection pool, or null while none is open. */
   public static DataSource get() {
      return INSTANCE.getPool();
   }

   protected abstract DataSource getPool();
}
