package welsara;

import java.sql.Statement;

import org.jetbrains.annotations.NotNull;

/** The plain statement wrapper handed out by {@link JdbcWrapperFactory}. */
final class StatementWrapper extends Query {
   StatementWrapper(@NotNull ProxyConnection connection, @NotNull Statement statement) {
      super(connection, statement);
   }
}
