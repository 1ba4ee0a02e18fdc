package welsara;

import java.sql.ResultSet;
import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

/**
 * Runs a session's statements against a server database, and resolves the database address.
 * A file database needs its own rules (see {@link LockedStatementExecutor}).
 */
class FileResolver {
   FileResolver(@NotNull PluginBridge plugin) {
      super();
   }

   public ResultSet query(@NotNull PreparedStatement2 statement) {
      try {
         if (statement.getOwner().isClosed()) {
            return Results.empty();
         }
         return statement.getStatement().executeQuery();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public ResultSet executeQuery(@NotNull PreparedStatement2 statement) {
      try {
         if (statement.getOwner().isClosed()) {
            return Results.empty();
         }
         return statement.getStatement().execute() ? statement.getStatement().getResultSet() : Results.empty();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public int[] executeBatch(@NotNull Statement statement) {
      try {
         return statement.executeBatch();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public int executeUpdate(@NotNull PreparedStatement2 statement) {
      try {
         if (statement.getOwner().isClosed()) {
            return -1;
         }
         return statement.getStatement().executeUpdate();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @NotNull
   public String resolve(@NotNull String address) {
      return address;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
