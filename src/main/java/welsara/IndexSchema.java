package welsara;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/** The names of the indexes each table of a database session has, read from the database's metadata once per table. */
final class IndexSchema {
   private final DatabaseSession session;
   private final Map<DatabaseTable, Set<String>> indexes = new HashMap<>();

   IndexSchema(@NotNull DatabaseSession session) {
      this.session = session;
   }

   /** Whether the table has an index of that name (letter case ignored). */
   public final boolean contains(@NotNull DatabaseTable table, @NotNull String index) {
      return this.indexesOf(table).contains(index.toLowerCase(Locale.ROOT));
   }

   private Set<String> indexesOf(DatabaseTable table) {
      Set<String> names = this.indexes.get(table);
      if (names == null) {
         names = new HashSet<>();
         try (Statement statement = this.session.createStatement()) {
            DatabaseMetaData metaData = statement.getConnection().getMetaData();
            String name = table.toString();
            read(metaData, name, names);
            read(metaData, name.toUpperCase(Locale.ROOT), names);
         } catch (SQLException e) {
            throw IndexSchema.<RuntimeException>rethrow(e);
         }
         this.indexes.put(table, names);
      }
      return names;
   }

   private static void read(DatabaseMetaData metaData, String table, Set<String> names) throws SQLException {
      try (ResultSet rows = metaData.getIndexInfo(null, null, table, false, true)) {
         while (rows.next()) {
            String index = rows.getString("INDEX_NAME");
            if (index != null) {
               names.add(index.toLowerCase(Locale.ROOT));
            }
         }
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
