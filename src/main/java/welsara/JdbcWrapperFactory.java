package welsara;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.logging.Logger;

final class JdbcWrapperFactory {
   static Connection2 wrapJdbcConnection(SqlDialect dialect, Connection connection, Logger logger,
         WrapperSettings settings, long timeout, boolean autoCommit, boolean readOnly) {
      return new JdbcConnection(dialect, connection, logger, settings, timeout, autoCommit, readOnly);
   }

   static Statement wrapStatement(Connection2 owner, Statement statement) {
      return new StatementWrapper(owner, statement);
   }

   static CallableStatement wrapCallableStatement(Connection2 owner, CallableStatement statement) {
      return new CallableStatementWrapper(owner, statement);
   }

   static PreparedStatement wrapPreparedStatement(Connection2 owner, PreparedStatement statement) {
      return new PreparedStatementWrapper(owner, statement);
   }

   static ResultSet wrapResultSet(Connection2 owner, Query query, ResultSet resultSet) {
      return new ResultSetWrapper(owner, query, resultSet);
   }

   static DatabaseMetaData wrapDatabaseMetaData(Connection2 owner, DatabaseMetaData metaData) {
      return new DatabaseMetaDataWrapper(owner, metaData);
   }
}
