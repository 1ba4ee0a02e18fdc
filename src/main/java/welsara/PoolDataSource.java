package welsara;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.sql.DataSource;

import com.zaxxer.hikari.util.DriverDataSource;

/**
 * The data source the pool opens its connections from: HikariCP's driver data source, for a driver that was
 * loaded from its own jar (so it is looked up through the driver's class loader).
 */
final class PoolDataSource implements DataSource {
   private final DriverDataSource source;

   PoolDataSource(String url, Driver driver, Properties properties) {
      Thread thread = Thread.currentThread();
      ClassLoader previous = thread.getContextClassLoader();
      thread.setContextClassLoader(driver.getClass().getClassLoader());
      try {
         this.source = new DriverDataSource(url, driver.getClass().getName(), properties, null, null);
      } finally {
         thread.setContextClassLoader(previous);
      }
   }

   @Override
   public Connection getConnection() throws SQLException {
      return this.source.getConnection();
   }

   @Override
   public Connection getConnection(String username, String password) throws SQLException {
      return this.source.getConnection(username, password);
   }

   @Override
   public PrintWriter getLogWriter() throws SQLException {
      return this.source.getLogWriter();
   }

   @Override
   public void setLogWriter(PrintWriter out) throws SQLException {
      this.source.setLogWriter(out);
   }

   @Override
   public void setLoginTimeout(int seconds) throws SQLException {
      this.source.setLoginTimeout(seconds);
   }

   @Override
   public int getLoginTimeout() throws SQLException {
      return this.source.getLoginTimeout();
   }

   @Override
   public Logger getParentLogger() throws SQLFeatureNotSupportedException {
      return this.source.getParentLogger();
   }

   @Override
   public <T> T unwrap(Class<T> type) throws SQLException {
      return this.source.unwrap(type);
   }

   @Override
   public boolean isWrapperFor(Class<?> type) throws SQLException {
      return this.source.isWrapperFor(type);
   }
}
