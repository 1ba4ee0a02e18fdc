package welsara;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Driver;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarFile;
import java.util.zip.ZipException;

/**
 * The companion of {@link BatchWriter} ({@code BatchWriter.defaultInstance}): what each database dialect of the
 * settings can do, and the loading of a JDBC driver from its downloaded jar.
 */
final class DialectUtils {
   private static final Set<String> MYSQL = new HashSet<>(Arrays.asList("mysql", "mariadb"));
   private static final Set<String> FILE = new HashSet<>(Arrays.asList("sqlite", "h2"));
   private final Map<String, Driver> drivers = new ConcurrentHashMap<>();

   DialectUtils(ConstructorMarker marker) {
   }

   private static String key(String dialect) {
      return dialect == null ? "" : dialect.toLowerCase(Locale.ENGLISH);
   }

   /** Whether the dialect is MySQL or MariaDB, whose table definitions take their own forms. */
   public final boolean isEnabled(String dialect) {
      return MYSQL.contains(key(dialect));
   }

   /** Whether the database is a local file (SQLite, H2), which keeps dates as numbers. */
   public final boolean isSupported(String dialect) {
      return FILE.contains(key(dialect));
   }

   /** Whether the database is a server that several game servers can share (every dialect but the file ones). */
   public final boolean supports(String dialect) {
      return !FILE.contains(key(dialect));
   }

   /** Whether text columns carry the collation of the settings (MySQL and MariaDB). */
   public final boolean isRemoteDialect(String dialect) {
      return MYSQL.contains(key(dialect));
   }

   /** Whether an address without a port gets the dialect's usual one (MySQL and MariaDB). */
   public final boolean hasDefaultPort(String dialect) {
      return MYSQL.contains(key(dialect));
   }

   /** The dialect's name as its makers write it. */
   public final String displayName(String dialect) {
      switch (key(dialect)) {
      case "mysql":
         return "MySQL";
      case "mariadb":
         return "MariaDB";
      case "postgresql":
      case "pgsql":
         return "PostgreSQL";
      case "sqlite":
         return "SQLite";
      case "h2":
         return "H2";
      default:
         return dialect;
      }
   }

   /**
    * The driver of the definition, loaded from its jar, or null while the jar is not there. A damaged jar throws
    * its ZipException; a jar without the driver class throws a {@link DriverException}.
    */
   public final Driver load(JdbcSettings definition, File jar) {
      String className = definition.getUser();
      String cacheKey = jar.getAbsolutePath() + '!' + className;
      Driver loaded = this.drivers.get(cacheKey);
      if (loaded != null) {
         return loaded;
      }
      if (!jar.isFile()) {
         return null;
      }
      try {
         new JarFile(jar).close();
      } catch (ZipException e) {
         throw DialectUtils.<RuntimeException>rethrow(e);
      } catch (IOException e) {
         throw new DriverException(e);
      }
      try {
         URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, DialectUtils.class.getClassLoader());
         Driver driver = (Driver) Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
         this.drivers.put(cacheKey, driver);
         return driver;
      } catch (ReflectiveOperationException | ClassCastException | LinkageError | IOException e) {
         throw new DriverException(e);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
