/*
 * Wraps raw JDBC objects in the program's proxy types. A connection is wrapped once, together with
 * its dialect, logger, settings, timeout and auto-commit and read-only flags. The statements,
 * result sets and metadata that come from it are then wrapped with that proxy connection as their
 * owner, and result sets also carry the Query that produced them.
 */
package welsara;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.logging.Logger;

final class JdbcWrapperFactory {
   static ProxyConnection wrapJdbcConnection(SqlDialect dialect, Connection connection, Logger logger,
         WrapperSettings settings, long timeout, boolean autoCommit, boolean readOnly) {
      // Arguments are passed straight through in order, so timeout, autoCommit and readOnly must
      // line up with JdbcConnection's constructor.
      return new JdbcConnection(dialect, connection, logger, settings, timeout, autoCommit, readOnly);
   }

   static Statement wrapStatement(ProxyConnection owner, Statement statement) {
      return new StatementWrapper(owner, statement);
   }

   static CallableStatement wrapCallableStatement(ProxyConnection owner, CallableStatement statement) {
      return new CallableStatementWrapper(owner, statement);
   }

   static PreparedStatement wrapPreparedStatement(ProxyConnection owner, PreparedStatement statement) {
      return new PreparedStatementWrapper(owner, statement);
   }

   static ResultSet wrapResultSet(ProxyConnection owner, Query query, ResultSet resultSet) {
      return new ResultSetWrapper(owner, query, resultSet);
   }

   static DatabaseMetaData wrapDatabaseMetaData(ProxyConnection owner, DatabaseMetaData metaData) {
      return new DatabaseMetaDataWrapper(owner, metaData);
   }
}
