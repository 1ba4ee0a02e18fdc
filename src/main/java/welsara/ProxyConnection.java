package welsara;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLNonTransientConnectionException;
import java.sql.SQLRecoverableException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Wrapper;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * A pooled connection as its borrower sees it. It tracks the statements made through it and the
 * transaction state, and on close gives the physical connection back to its {@link SqlDialect}.
 */
abstract class ProxyConnection implements Connection {
   @NotNull
   protected final Connection delegate;
   @NotNull
   private final SqlDialect dialect;
   @NotNull
   private final Logger logger;
   @NotNull
   private final WrapperSettings settings;
   private final long timeout;
   private final boolean autoCommit;
   private final boolean readOnly;
   private final List<Statement> openStatements = new ArrayList<>();
   private boolean currentAutoCommit;
   private boolean closed;
   private boolean broken;
   private boolean commitStateDirty;
   private boolean autoCommitChanged;
   private boolean readOnlyChanged;

   /**
    * @param timeout query timeout in milliseconds for the statements made here, 0 for none
    * @param autoCommit the auto-commit mode restored on close
    * @param readOnly the read-only mode restored on close
    */
   protected ProxyConnection(@NotNull SqlDialect dialect, @NotNull Connection delegate, @NotNull Logger logger,
         @NotNull WrapperSettings settings, long timeout, boolean autoCommit, boolean readOnly) {
      super();
      this.dialect = dialect;
      this.delegate = delegate;
      this.logger = logger;
      this.settings = settings;
      this.timeout = timeout;
      this.autoCommit = autoCommit;
      this.readOnly = readOnly;
      this.currentAutoCommit = autoCommit;
   }

   @NotNull
   final Connection getDelegate() throws SQLException {
      if (this.closed) {
         throw new SQLException("Connection is closed");
      }
      return this.delegate;
   }

   /** Marks the connection broken when the exception says the link to the database is lost. */
   @NotNull
   final SQLException checkException(@NotNull SQLException e) {
      if (!this.broken && isFatal(e)) {
         this.broken = true;
         this.logger.log(Level.WARNING, "Connection " + this.delegate + " is broken (SQLState " + e.getSQLState() + ")", e);
      }
      return e;
   }

   private static boolean isFatal(@NotNull SQLException e) {
      for (SQLException next = e; next != null; next = next.getNextException()) {
         String state = next.getSQLState();
         if (next instanceof SQLNonTransientConnectionException || next instanceof SQLRecoverableException
               || state != null && state.startsWith("08")) {
            return true;
         }
      }
      return false;
   }

   final void markCommitStateDirty() {
      if (!this.currentAutoCommit) {
         this.commitStateDirty = true;
      }
   }

   @NotNull
   private <T extends Statement> T track(@NotNull T statement) throws SQLException {
      synchronized (this.openStatements) {
         this.openStatements.add(statement);
      }
      if (this.timeout > 0L) {
         statement.setQueryTimeout((int) Math.min(Integer.MAX_VALUE, (this.timeout + 999L) / 1000L));
      }
      return statement;
   }

   final void untrack(@NotNull Statement statement) {
      synchronized (this.openStatements) {
         this.openStatements.remove(statement);
      }
   }

   private void closeStatements() {
      List<Statement> statements;
      synchronized (this.openStatements) {
         statements = new ArrayList<>(this.openStatements);
         this.openStatements.clear();
      }
      if (!statements.isEmpty()) {
         this.logger.fine(statements.size() + " statement(s) left open on " + this.delegate + " were closed");
      }
      for (Statement statement : statements) {
         try {
            statement.close();
         } catch (SQLException e) {
            this.checkException(e);
         }
      }
   }

   /** Closes the statements made here, undoes an unfinished transaction and the mode changes, then gives the connection back. */
   @Override
   public final void close() throws SQLException {
      if (this.closed) {
         return;
      }
      this.closeStatements();
      this.closed = true;
      try {
         if (!this.broken) {
            if (this.commitStateDirty && !this.currentAutoCommit) {
               this.delegate.rollback();
               this.logger.fine("Rolled back the unfinished transaction of " + this.delegate);
            }
            if (this.autoCommitChanged) {
               this.delegate.setAutoCommit(this.autoCommit);
            }
            if (this.readOnlyChanged) {
               this.delegate.setReadOnly(this.readOnly);
            }
            this.delegate.clearWarnings();
         }
      } catch (SQLException e) {
         throw this.checkException(e);
      } finally {
         if (this.broken) {
            this.settings.createCloser().accept(this.delegate);
         }
         this.dialect.recycle(this.delegate);
      }
   }

   @Override
   public boolean isClosed() throws SQLException {
      return this.closed;
   }

   @Override
   public Statement createStatement() throws SQLException {
      try {
         return this.track(JdbcWrapperFactory.wrapStatement(this, this.getDelegate().createStatement()));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
      try {
         return this.track(JdbcWrapperFactory.wrapStatement(this, this.getDelegate().createStatement(resultSetType, resultSetConcurrency)));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
      try {
         return this.track(JdbcWrapperFactory.wrapStatement(this, this.getDelegate().createStatement(resultSetType, resultSetConcurrency, resultSetHoldability)));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public PreparedStatement prepareStatement(String sql) throws SQLException {
      try {
         return this.track(JdbcWrapperFactory.wrapPreparedStatement(this, this.getDelegate().prepareStatement(sql)));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
      try {
         return this.track(JdbcWrapperFactory.wrapPreparedStatement(this, this.getDelegate().prepareStatement(sql, autoGeneratedKeys)));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
      try {
         return this.track(JdbcWrapperFactory.wrapPreparedStatement(this, this.getDelegate().prepareStatement(sql, columnIndexes)));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
      try {
         return this.track(JdbcWrapperFactory.wrapPreparedStatement(this, this.getDelegate().prepareStatement(sql, columnNames)));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
      try {
         return this.track(JdbcWrapperFactory.wrapPreparedStatement(this, this.getDelegate().prepareStatement(sql, resultSetType, resultSetConcurrency)));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
      try {
         return this.track(JdbcWrapperFactory.wrapPreparedStatement(this, this.getDelegate().prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability)));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public CallableStatement prepareCall(String sql) throws SQLException {
      try {
         return this.track(JdbcWrapperFactory.wrapCallableStatement(this, this.getDelegate().prepareCall(sql)));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
      try {
         return this.track(JdbcWrapperFactory.wrapCallableStatement(this, this.getDelegate().prepareCall(sql, resultSetType, resultSetConcurrency)));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
      try {
         return this.track(JdbcWrapperFactory.wrapCallableStatement(this, this.getDelegate().prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability)));
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public DatabaseMetaData getMetaData() throws SQLException {
      try {
         return JdbcWrapperFactory.wrapDatabaseMetaData(this, this.getDelegate().getMetaData());
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void commit() throws SQLException {
      try {
         this.getDelegate().commit();
         this.commitStateDirty = false;
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void rollback() throws SQLException {
      try {
         this.getDelegate().rollback();
         this.commitStateDirty = false;
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void rollback(Savepoint savepoint) throws SQLException {
      try {
         this.getDelegate().rollback(savepoint);
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setAutoCommit(boolean autoCommit) throws SQLException {
      try {
         this.getDelegate().setAutoCommit(autoCommit);
         this.currentAutoCommit = autoCommit;
         this.autoCommitChanged = autoCommit != this.autoCommit;
         if (autoCommit) {
            this.commitStateDirty = false;
         }
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public void setReadOnly(boolean readOnly) throws SQLException {
      try {
         this.getDelegate().setReadOnly(readOnly);
         this.readOnlyChanged = readOnly != this.readOnly;
      } catch (SQLException e) {
         throw this.checkException(e);
      }
   }

   @Override
   public final boolean isWrapperFor(Class<?> iface) throws SQLException {
      return wraps(this, this.delegate, iface);
   }

   @Override
   public final <T> T unwrap(Class<T> iface) throws SQLException {
      return unwrapFrom(this, this.delegate, iface);
   }

   /** Wrapper.isWrapperFor for every wrapper of this family: the wrapper itself, then what it wraps. */
   static boolean wraps(@NotNull Object wrapper, @NotNull Wrapper delegate, Class<?> iface) throws SQLException {
      return iface.isInstance(wrapper) || iface.isInstance(delegate) || delegate.isWrapperFor(iface);
   }

   /** Wrapper.unwrap for every wrapper of this family: the wrapper itself, then what it wraps. */
   static <T> T unwrapFrom(@NotNull Object wrapper, @NotNull Wrapper delegate, Class<T> iface) throws SQLException {
      if (iface.isInstance(wrapper)) {
         return iface.cast(wrapper);
      }
      if (iface.isInstance(delegate)) {
         return iface.cast(delegate);
      }
      return delegate.unwrap(iface);
   }
}
