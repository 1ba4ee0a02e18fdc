package welsara;

import java.sql.PreparedStatement;

import org.jetbrains.annotations.NotNull;

/** The prepared statement wrapper handed out by {@link JdbcWrapperFactory}. */
final class PreparedStatementWrapper extends ForwardingStatement {
   PreparedStatementWrapper(@NotNull ProxyConnection connection, @NotNull PreparedStatement statement) {
      super(connection, statement);
   }
}
