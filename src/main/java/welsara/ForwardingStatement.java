package welsara;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLType;
import java.sql.SQLXML;
import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

/** A prepared statement made through a {@link ProxyConnection}. */
abstract class ForwardingStatement extends Query implements PreparedStatement {
   @NotNull
   private final PreparedStatement statement;

   protected ForwardingStatement(@NotNull ProxyConnection connection, @NotNull PreparedStatement statement) {
      super(connection, statement);
      this.statement = statement;
   }

   @Override
   public boolean execute() throws SQLException {
      try {
         this.connection.markCommitStateDirty();
         return this.statement.execute();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public ResultSet executeQuery() throws SQLException {
      try {
         this.connection.markCommitStateDirty();
         return JdbcWrapperFactory.wrapResultSet(this.connection, this, this.statement.executeQuery());
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public int executeUpdate() throws SQLException {
      try {
         this.connection.markCommitStateDirty();
         return this.statement.executeUpdate();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public long executeLargeUpdate() throws SQLException {
      try {
         this.connection.markCommitStateDirty();
         return this.statement.executeLargeUpdate();
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setNull(int parameterIndex, int sqlType) throws SQLException {
      this.statement.setNull(parameterIndex, sqlType);
   }

   @Override
   public void setBoolean(int parameterIndex, boolean x) throws SQLException {
      this.statement.setBoolean(parameterIndex, x);
   }

   @Override
   public void setByte(int parameterIndex, byte x) throws SQLException {
      this.statement.setByte(parameterIndex, x);
   }

   @Override
   public void setShort(int parameterIndex, short x) throws SQLException {
      this.statement.setShort(parameterIndex, x);
   }

   @Override
   public void setInt(int parameterIndex, int x) throws SQLException {
      this.statement.setInt(parameterIndex, x);
   }

   @Override
   public void setLong(int parameterIndex, long x) throws SQLException {
      this.statement.setLong(parameterIndex, x);
   }

   @Override
   public void setFloat(int parameterIndex, float x) throws SQLException {
      this.statement.setFloat(parameterIndex, x);
   }

   @Override
   public void setDouble(int parameterIndex, double x) throws SQLException {
      this.statement.setDouble(parameterIndex, x);
   }

   @Override
   public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
      this.statement.setBigDecimal(parameterIndex, x);
   }

   @Override
   public void setString(int parameterIndex, String x) throws SQLException {
      this.statement.setString(parameterIndex, x);
   }

   @Override
   public void setBytes(int parameterIndex, byte[] x) throws SQLException {
      this.statement.setBytes(parameterIndex, x);
   }

   @Override
   public void setDate(int parameterIndex, java.sql.Date x) throws SQLException {
      this.statement.setDate(parameterIndex, x);
   }

   @Override
   public void setTime(int parameterIndex, java.sql.Time x) throws SQLException {
      this.statement.setTime(parameterIndex, x);
   }

   @Override
   public void setTimestamp(int parameterIndex, java.sql.Timestamp x) throws SQLException {
      this.statement.setTimestamp(parameterIndex, x);
   }

   @Override
   public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
      this.statement.setAsciiStream(parameterIndex, x, length);
   }

   @Override
   public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
      this.statement.setUnicodeStream(parameterIndex, x, length);
   }

   @Override
   public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
      this.statement.setBinaryStream(parameterIndex, x, length);
   }

   @Override
   public void clearParameters() throws SQLException {
      this.statement.clearParameters();
   }

   @Override
   public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
      this.statement.setObject(parameterIndex, x, targetSqlType);
   }

   @Override
   public void setObject(int parameterIndex, Object x) throws SQLException {
      this.statement.setObject(parameterIndex, x);
   }

   @Override
   public void addBatch() throws SQLException {
      this.statement.addBatch();
   }

   @Override
   public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
      this.statement.setCharacterStream(parameterIndex, reader, length);
   }

   @Override
   public void setRef(int parameterIndex, Ref x) throws SQLException {
      this.statement.setRef(parameterIndex, x);
   }

   @Override
   public void setBlob(int parameterIndex, Blob x) throws SQLException {
      this.statement.setBlob(parameterIndex, x);
   }

   @Override
   public void setClob(int parameterIndex, Clob x) throws SQLException {
      this.statement.setClob(parameterIndex, x);
   }

   @Override
   public void setArray(int parameterIndex, Array x) throws SQLException {
      this.statement.setArray(parameterIndex, x);
   }

   @Override
   public ResultSetMetaData getMetaData() throws SQLException {
      return this.statement.getMetaData();
   }

   @Override
   public void setDate(int parameterIndex, java.sql.Date x, Calendar cal) throws SQLException {
      this.statement.setDate(parameterIndex, x, cal);
   }

   @Override
   public void setTime(int parameterIndex, java.sql.Time x, Calendar cal) throws SQLException {
      this.statement.setTime(parameterIndex, x, cal);
   }

   @Override
   public void setTimestamp(int parameterIndex, java.sql.Timestamp x, Calendar cal) throws SQLException {
      this.statement.setTimestamp(parameterIndex, x, cal);
   }

   @Override
   public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
      this.statement.setNull(parameterIndex, sqlType, typeName);
   }

   @Override
   public void setURL(int parameterIndex, URL x) throws SQLException {
      this.statement.setURL(parameterIndex, x);
   }

   @Override
   public ParameterMetaData getParameterMetaData() throws SQLException {
      return this.statement.getParameterMetaData();
   }

   @Override
   public void setRowId(int parameterIndex, RowId x) throws SQLException {
      this.statement.setRowId(parameterIndex, x);
   }

   @Override
   public void setNString(int parameterIndex, String value) throws SQLException {
      this.statement.setNString(parameterIndex, value);
   }

   @Override
   public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
      this.statement.setNCharacterStream(parameterIndex, value, length);
   }

   @Override
   public void setNClob(int parameterIndex, NClob value) throws SQLException {
      this.statement.setNClob(parameterIndex, value);
   }

   @Override
   public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
      this.statement.setClob(parameterIndex, reader, length);
   }

   @Override
   public void setBlob(int parameterIndex, InputStream inputStream, long length) throws SQLException {
      this.statement.setBlob(parameterIndex, inputStream, length);
   }

   @Override
   public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
      this.statement.setNClob(parameterIndex, reader, length);
   }

   @Override
   public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
      this.statement.setSQLXML(parameterIndex, xmlObject);
   }

   @Override
   public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength) throws SQLException {
      this.statement.setObject(parameterIndex, x, targetSqlType, scaleOrLength);
   }

   @Override
   public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
      this.statement.setAsciiStream(parameterIndex, x, length);
   }

   @Override
   public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
      this.statement.setBinaryStream(parameterIndex, x, length);
   }

   @Override
   public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
      this.statement.setCharacterStream(parameterIndex, reader, length);
   }

   @Override
   public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
      this.statement.setAsciiStream(parameterIndex, x);
   }

   @Override
   public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
      this.statement.setBinaryStream(parameterIndex, x);
   }

   @Override
   public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
      this.statement.setCharacterStream(parameterIndex, reader);
   }

   @Override
   public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
      this.statement.setNCharacterStream(parameterIndex, value);
   }

   @Override
   public void setClob(int parameterIndex, Reader reader) throws SQLException {
      this.statement.setClob(parameterIndex, reader);
   }

   @Override
   public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException {
      this.statement.setBlob(parameterIndex, inputStream);
   }

   @Override
   public void setNClob(int parameterIndex, Reader reader) throws SQLException {
      this.statement.setNClob(parameterIndex, reader);
   }

   @Override
   public void setObject(int parameterIndex, Object x, SQLType targetSqlType, int scaleOrLength) throws SQLException {
      this.statement.setObject(parameterIndex, x, targetSqlType, scaleOrLength);
   }

   @Override
   public void setObject(int parameterIndex, Object x, SQLType targetSqlType) throws SQLException {
      this.statement.setObject(parameterIndex, x, targetSqlType);
   }
}
