package welsara;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.ShardingKey;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

/** The connection wrapper handed out by {@link JdbcWrapperFactory}: the rest of Connection, passed through. */
final class JdbcConnection extends ProxyConnection {
   JdbcConnection(@NotNull SqlDialect dialect, @NotNull Connection connection, @NotNull Logger logger,
         @NotNull WrapperSettings settings, long timeout, boolean autoCommit, boolean readOnly) {
      super(dialect, connection, logger, settings, timeout, autoCommit, readOnly);
   }

   @Override
   public String nativeSQL(String sql) throws SQLException {
      return this.getDelegate().nativeSQL(sql);
   }

   @Override
   public boolean getAutoCommit() throws SQLException {
      return this.getDelegate().getAutoCommit();
   }

   @Override
   public boolean isReadOnly() throws SQLException {
      return this.getDelegate().isReadOnly();
   }

   @Override
   public void setCatalog(String catalog) throws SQLException {
      this.getDelegate().setCatalog(catalog);
   }

   @Override
   public String getCatalog() throws SQLException {
      return this.getDelegate().getCatalog();
   }

   @Override
   public void setTransactionIsolation(int level) throws SQLException {
      this.getDelegate().setTransactionIsolation(level);
   }

   @Override
   public int getTransactionIsolation() throws SQLException {
      return this.getDelegate().getTransactionIsolation();
   }

   @Override
   public SQLWarning getWarnings() throws SQLException {
      return this.getDelegate().getWarnings();
   }

   @Override
   public void clearWarnings() throws SQLException {
      this.getDelegate().clearWarnings();
   }

   @Override
   public Map<String, Class<?>> getTypeMap() throws SQLException {
      return this.getDelegate().getTypeMap();
   }

   @Override
   public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
      this.getDelegate().setTypeMap(map);
   }

   @Override
   public void setHoldability(int holdability) throws SQLException {
      this.getDelegate().setHoldability(holdability);
   }

   @Override
   public int getHoldability() throws SQLException {
      return this.getDelegate().getHoldability();
   }

   @Override
   public Savepoint setSavepoint() throws SQLException {
      return this.getDelegate().setSavepoint();
   }

   @Override
   public Savepoint setSavepoint(String name) throws SQLException {
      return this.getDelegate().setSavepoint(name);
   }

   @Override
   public void releaseSavepoint(Savepoint savepoint) throws SQLException {
      this.getDelegate().releaseSavepoint(savepoint);
   }

   @Override
   public Clob createClob() throws SQLException {
      return this.getDelegate().createClob();
   }

   @Override
   public Blob createBlob() throws SQLException {
      return this.getDelegate().createBlob();
   }

   @Override
   public NClob createNClob() throws SQLException {
      return this.getDelegate().createNClob();
   }

   @Override
   public SQLXML createSQLXML() throws SQLException {
      return this.getDelegate().createSQLXML();
   }

   @Override
   public boolean isValid(int timeout) throws SQLException {
      return this.getDelegate().isValid(timeout);
   }

   @Override
   public void setClientInfo(String name, String value) throws SQLClientInfoException {
      this.delegate.setClientInfo(name, value);
   }

   @Override
   public void setClientInfo(Properties properties) throws SQLClientInfoException {
      this.delegate.setClientInfo(properties);
   }

   @Override
   public String getClientInfo(String name) throws SQLException {
      return this.getDelegate().getClientInfo(name);
   }

   @Override
   public Properties getClientInfo() throws SQLException {
      return this.getDelegate().getClientInfo();
   }

   @Override
   public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
      return this.getDelegate().createArrayOf(typeName, elements);
   }

   @Override
   public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
      return this.getDelegate().createStruct(typeName, attributes);
   }

   @Override
   public void setSchema(String schema) throws SQLException {
      this.getDelegate().setSchema(schema);
   }

   @Override
   public String getSchema() throws SQLException {
      return this.getDelegate().getSchema();
   }

   @Override
   public void abort(Executor executor) throws SQLException {
      this.getDelegate().abort(executor);
   }

   @Override
   public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
      this.getDelegate().setNetworkTimeout(executor, milliseconds);
   }

   @Override
   public int getNetworkTimeout() throws SQLException {
      return this.getDelegate().getNetworkTimeout();
   }

   @Override
   public void beginRequest() throws SQLException {
      this.getDelegate().beginRequest();
   }

   @Override
   public void endRequest() throws SQLException {
      this.getDelegate().endRequest();
   }

   @Override
   public boolean setShardingKeyIfValid(ShardingKey shardingKey, ShardingKey superShardingKey, int timeout) throws SQLException {
      return this.getDelegate().setShardingKeyIfValid(shardingKey, superShardingKey, timeout);
   }

   @Override
   public boolean setShardingKeyIfValid(ShardingKey shardingKey, int timeout) throws SQLException {
      return this.getDelegate().setShardingKeyIfValid(shardingKey, timeout);
   }

   @Override
   public void setShardingKey(ShardingKey shardingKey, ShardingKey superShardingKey) throws SQLException {
      this.getDelegate().setShardingKey(shardingKey, superShardingKey);
   }

   @Override
   public void setShardingKey(ShardingKey shardingKey) throws SQLException {
      this.getDelegate().setShardingKey(shardingKey);
   }
}
