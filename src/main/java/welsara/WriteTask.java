package welsara;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The check after {@link BatchWriter#writeData}: every table the write asked for must exist, and the ones that do
 * not are named in a warning. One check runs at once on the write's own connection; a second one runs later on a
 * new connection when the settings had changed ({@code tablesReady} false).
 */
final class WriteTask implements Runnable {
   protected final Boolean tablesReady;
   protected final Connection connection;
   protected final BatchWriter writer;
   protected final DatabaseSettings settings;
   protected final boolean punishmentTables;
   protected final boolean secondary;
   protected final boolean optional;

   WriteTask(Statement statement, Connection connection, BatchWriter writer, TableDefinitionBuilder builder, DatabaseSettings settings,
         boolean punishmentTables, boolean secondary, boolean optional, long startNanos) {
      this(null, statement, connection, writer, builder, settings, punishmentTables, secondary, optional, startNanos);
   }

   WriteTask(Boolean tablesReady, Statement statement, Connection connection, BatchWriter writer, TableDefinitionBuilder builder,
         DatabaseSettings settings, boolean punishmentTables, boolean secondary, boolean optional, long startNanos) {
      this.tablesReady = tablesReady;
      this.connection = connection;
      this.writer = writer;
      this.settings = settings;
      this.punishmentTables = punishmentTables;
      this.secondary = secondary;
      this.optional = optional;
   }

   private List<DatabaseTable> expectedTables() {
      List<DatabaseTable> tables = new ArrayList<>();
      if (this.punishmentTables) {
         tables.addAll(DatabaseTable.Companion.getPunishmentTypes());
      }
      if (this.secondary) {
         tables.add(DatabaseTable.SECONDARY);
      }
      if (this.optional && BatchWriter.defaultInstance.supports(this.settings.getDialect())) {
         tables.add(DatabaseTable.OPTIONAL);
         tables.add(DatabaseTable.OPTIONAL_DETAIL);
      }
      tables.add(DatabaseTable.REQUIRED);
      tables.add(DatabaseTable.REQUIRED_DETAIL);
      return tables;
   }

   @Override
   public void run() {
      if (Boolean.TRUE.equals(this.tablesReady)) {
         return;
      }
      Connection connection = this.connection;
      boolean own = false;
      try {
         if (connection == null || connection.isClosed()) {
            if (this.writer.plugin.getStatus() == 0 && BukkitHelper.INSTANCE.isPrimaryThread()) {
               this.writer.plugin.runAsync(this);
               return;
            }
            connection = this.writer.getJdbcConnection();
            own = true;
         }
         if (connection == null) {
            return;
         }
         DatabaseMetaData metaData = connection.getMetaData();
         List<String> missing = new ArrayList<>();
         for (DatabaseTable table : this.expectedTables()) {
            String name = table.toString();
            if (!exists(metaData, name) && !exists(metaData, name.toUpperCase(Locale.ROOT))) {
               missing.add(name);
            }
         }
         if (!missing.isEmpty()) {
            this.writer.plugin.getLogger().warning(missing.toString());
         }
      } catch (SQLException e) {
         this.writer.handleError(e);
      } finally {
         if (own && connection != null) {
            try {
               connection.close();
            } catch (SQLException e) {
               this.writer.handleError(e);
            }
         }
      }
   }

   private static boolean exists(DatabaseMetaData metaData, String table) throws SQLException {
      try (ResultSet tables = metaData.getTables(null, null, table, null)) {
         return tables.next();
      }
   }
}
