package welsara;

import javax.sql.DataSource;

import welsara.api.Database;

/** The plugin's database for other plugins: the pool of the database module. */
public final class DatabaseImpl extends Database {
   /** Made once, by {@link Database}. */
   public DatabaseImpl() {
   }

   @Override
   protected DataSource getPool() {
      PluginBridge plugin = PluginState.getPlugin();
      BatchWriter writer = plugin == null ? null : (BatchWriter) plugin.getPlugin(BatchWriter.class);
      return writer == null ? null : writer.getHandle();
   }
}
