package welsara;

import java.io.File;
import java.net.UnknownHostException;
import java.sql.Driver;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import javax.sql.DataSource;

import org.jetbrains.annotations.NotNull;

final class BatchWriter extends Feature {
   private ConnectionHolder dataSource;
   private AtomicBoolean running = new AtomicBoolean();
   private final LazyValue dataLazy = db.lazy((Supplier2) new DataLazyInitializer(this));
   private final LazyValue databaseProvider = db.lazy((Supplier2) new DatabaseProviderInitializer(this));
   private FileResolver connection;
   private long deadline;
   private HostPortPair activeTransaction;
   private HostPortPair[] entries;
   private AtomicLong counter;
   private boolean enabled;
   private final AtomicBoolean closed;
   private boolean closing;
   private byte flags;
   private long startTime;
   private int retryCount;
   private String name;
   protected static final int TIMEOUT_MS;
   private static final String driverPrefix;
   private static final String awClassMessage;
   private static final String iaClassMessage;
   protected static final DialectUtils dialectUtils;
   private static String[] strings;

   public final void connect(@NotNull Config config) {
      long startNanos = System.nanoTime();
      // Cleared first, so an early return or a failed build never leaves a holder from an earlier
      // connect.
      this.dataSource = null;
      DatabaseSettings settings = config.getDatabaseSettings();
      String dialect = settings.getDialect();
      List drivers = parseDriverList(config);

      JdbcSettings jdbcEntry = findEntry(config, dialect);
      if (jdbcEntry == null) {
         StringBuilder builder = new StringBuilder().append(strings[486]).append(dialect).append(strings[487]);
         Collection ids = new ArrayList<>(CollectionUtil.sizeOrDefault(drivers, 10));
         for (JdbcSettings entry : (Iterable<JdbcSettings>) drivers) {
            ids.add(entry.getId());
         }
         String message = builder.append((List) ids).toString();
         this.plugin.getLogger().severe(message);
         return;
      }

      Driver driver = loadDriver$default(this, jdbcEntry, false, 2, null);
      // With no driver nothing happens here: no pool, no log, and running is unchanged.
      if (driver != null) {
         String address = settings.getAddress();
         boolean ignoreDatabaseName = Tools.setOf(new String[]{strings[488], strings[489]}).contains(dialect);
         // Any ':' counts as a port already given, so an address containing a colon is left alone.
         if (!Texts.contains((CharSequence) address, ':', false, 2, null)) {
            // No port given: append the default one where the dialect has it
            String configuredDialect = getConfig().getDatabaseSettings().getDialect();
            String withPort;
            if (dialectUtils.hasDefaultPort(configuredDialect)) {
               withPort = address + strings[490];
            } else {
               withPort = Equality.areEqual(configuredDialect, strings[491]) || Equality.areEqual(configuredDialect, strings[492])
                       ? address + strings[493] : address;
            }
            address = withPort;
         }

         // The switch runs on hashCode, and each case still checks equals, because two different
         // dialect names can share a hash.
         switch (dialect.hashCode()) {
         case -894935028:
            if (dialect.equals(strings[494])) {
               File dataFolder = this.plugin.getDataFolder();
               address = new File(dataFolder, strings[498]).getPath();
               // This resolver replacement persists for every later connect, since nothing here
               // restores the FileResolver.
               this.connection = new LockedStatementExecutor(this.plugin);
            }
            break;
         case 3274:
            if (dialect.equals(strings[495])) {
               File dataFolder = this.plugin.getDataFolder();
               address = new File(dataFolder, strings[497]).getAbsolutePath();
            }
            break;
         case 106616951:
            if (dialect.equals(strings[496])) {
               // This renames the dialect only after the port and ignoreDatabaseName were worked
               // out from the configured name, so only the URL and the later comparisons see the
               // new name.
               dialect = strings[499];
            }
            break;
         default:
            break;
         }

         address = this.connection.resolve(address);
         String connectionURL = strings[500] + dialect + strings[501] + address;
         if (!ignoreDatabaseName) {
            connectionURL = connectionURL + '/' + settings.getDatabaseName();
         }

         String databaseFlags = settings.getFlags();
         if (databaseFlags.length() > 0) {
            // '?' is added only when a database name follows the host; otherwise the flags are
            // appended exactly as written.
            if (!ignoreDatabaseName && !Texts.startsWith((CharSequence) databaseFlags, '?', false, 2, null)) {
               databaseFlags = '?' + databaseFlags;
            }

            if ((!Equality.areEqual(dialect, strings[502])
                    || !Equality.areEqual(databaseFlags, strings[503]) && !Equality.areEqual(databaseFlags, strings[504]))
                    && !Equality.areEqual(dialect, strings[505])) {
               connectionURL = connectionURL + databaseFlags;
            }
         }

         // debugURL is taken before the suffix below is appended, and it is what the failure and
         // debug-level messages show.
         String debugURL = Texts.replace(connectionURL, strings[506], strings[507], false, 4, null);
         if (Equality.areEqual(dialect, strings[508])) {
            connectionURL = connectionURL + strings[509];
         }

         // Floor of 2000 ms, so a configured 500 becomes 2000, while 5000 stays 5000.
         long timeout = Math.max(2000L, settings.getTimeout());
         // The socket timeout matches the connect timeout only when the check task prepares
         // successfully; otherwise it is Integer.MAX_VALUE.
         long socketTimeout = prepareDatabase$default(this, (DatabaseTask) new Check(this.plugin, null), this.getKey(), false, false, false, 24, null)
                 ? timeout : Integer.MAX_VALUE;
         if (Equality.areEqual(dialect, strings[510]) || Equality.areEqual(dialect, strings[511])) {
            // 2147483 is the largest whole number of seconds whose millisecond count, 2147483000,
            // still fits in an int.
            socketTimeout = Math.min(socketTimeout, 2147483L);
         }

         if (config.isDebugEnabled()) {
            config.debug((Object) connectionURL);
         }

         String connectingMessage = strings[512];
         // Info messages show only until the first success; after that running stays true, so
         // reconnects are quiet.
         if (!this.running.get()) {
            this.plugin.getLogger().info(connectingMessage);
         }

         try {
            Config.install(this.plugin.getLogger());
            PoolBuilder poolBuilder = new PoolBuilder();
            poolBuilder.setPoolName(strings[513]);
            poolBuilder.setJdbcUrl(connectionURL);
            poolBuilder.addProperty(strings[514], settings.getUsername());
            poolBuilder.addProperty(strings[515], settings.getPassword());
            poolBuilder.addProperty(strings[516], String.valueOf(timeout));
            poolBuilder.addProperty(strings[517], String.valueOf(socketTimeout));
            poolBuilder.addProperty(strings[518], strings[519]);
            String propertyValue = strings[520];
            String alternateValue = strings[521];
            poolBuilder.addProperty(strings[522], strings[523]);
            poolBuilder.addProperty(strings[524], propertyValue);
            poolBuilder.addProperty(strings[525], propertyValue);
            poolBuilder.addProperty(strings[526], alternateValue);
            poolBuilder.addProperty(strings[527], strings[528]);

            String[] keys = new String[]{strings[529], strings[530], strings[531], strings[532], strings[533], strings[534]};
            for (String key : keys) {
               poolBuilder.addProperty(key, strings[535]);
            }

            keys = new String[]{strings[536], strings[537]};
            for (String key : keys) {
               poolBuilder.addProperty(key, strings[538]);
            }

            poolBuilder.setConnectionTimeout(timeout);
            // For example, a timeout of 20000 gives 8000, and 3000 stays 3000.
            poolBuilder.setValidationTimeout(Math.min(8000L, timeout));
            // With a fixed-size pool (minimum equals maximum), the idle timeout is left at the
            // pool's default.
            if (settings.getPoolMinimum() != settings.getPoolMaximum()) {
               poolBuilder.setIdleTimeout(settings.getIdleTimeout());
            }

            poolBuilder.setMinimumIdle(Math.max(0, settings.getPoolMinimum()));
            poolBuilder.setMaximumPoolSize(Math.max(1, settings.getPoolMaximum()));
            poolBuilder.setMaxLifetime(Math.max(0L, settings.getMaxLifetime()));
            // For example, a pool maximum of 10 gives 20 threads, and a maximum of 30 gives 38.
            int maxThreads = Math.max(20, poolBuilder.getMaximumPoolSize() + 8);
            // The maximum is set before the core size, and the core is capped at maxThreads, so
            // the core never exceeds the maximum.
            this.plugin.getExecutor().setMaximumPoolSize(maxThreads);
            this.plugin.getExecutor().setRejectedExecutionHandler(new RejectHandler(this));
            ThreadPoolExecutor executor = this.plugin.getExecutor();
            // For example, a minimum idle of 4 gives 5 core threads.
            executor.setCorePoolSize(Math.min(maxThreads, poolBuilder.getMinimumIdle() + 1));
            this.plugin.getExecutor().setKeepAliveTime(4L, TimeUnit.MINUTES);
            if (Equality.areEqual(dialect, strings[539])) {
               poolBuilder.setTestQuery(strings[540]);
            } else if (Equality.areEqual(dialect, strings[541])) {
               poolBuilder.setInitSql(strings[542]);
            }

            PoolDataSource driverDataSource = new PoolDataSource(connectionURL, driver, poolBuilder.getProperties());
            // This takes the raw configured timeout, not the value with the 2000 floor.
            driverDataSource.setLoginTimeout((int) settings.getTimeout());
            poolBuilder.setDataSource((DataSource) driverDataSource);
            // A failure to build the extension goes to handleError, and the pool is still created
            // without it.
            if (this.plugin.getMode() == 1) {
               try {
                  poolBuilder.setExtension(PoolExtension.INSTANCE.create(this.plugin));
               } catch (Throwable e) {
                  this.handleError(e);
               }
            }

            // Building the holder is inside the try, so its failure is reported like any other
            // connection failure.
            this.dataSource = new ConnectionHolder(poolBuilder);
         } catch (Exception e) {
            String failMessage = strings[543] + debugURL + strings[544];
            this.plugin.getLogger().severe(failMessage);
            if (!Equality.areEqual(dialect, strings[545]) && Texts.isBlank((CharSequence) settings.getUsername()) && Texts.isBlank((CharSequence) settings.getPassword())) {
               this.plugin.getLogger().severe(strings[546]);
            }

            if (!Equality.areEqual(e.getMessage(), strings[547])) {
               this.plugin.getLogger().severe(strings[548] + e.getMessage());
            }

            if (config.hasDebugLevel((byte) 1)) {
               e.printStackTrace();
            }

            // Walk up to 16 causes, logging each message that differs from the previous one
            String prevErr = null;
            Throwable ex = e;
            int remaining = 16;
            // Checks at most 16 causes below the top exception.
            while (remaining-- > 0) {
               Throwable cause = ex.getCause();
               if (cause == null) {
                  break;
               }

               ex = cause;
               String localizedMessage = ex.getLocalizedMessage();
               if (localizedMessage != null && (Texts.contains((CharSequence) localizedMessage, (CharSequence) strings[549], false, 2, null)
                       || Texts.contains((CharSequence) localizedMessage, (CharSequence) strings[550], false, 2, null))) {
                  // A skipped cause updates neither prevErr nor the checks below.
                  continue;
               }

               if (localizedMessage == null) {
                  localizedMessage = ex.getMessage();
               }

               if (ex instanceof UnknownHostException) {
                  localizedMessage = strings[551] + localizedMessage;
               }

               // prevErr holds the previous cause's getMessage, so an unknown-host message with
               // its added prefix never counts as a repeat.
               if (!Equality.areEqual(localizedMessage, strings[552]) && !Equality.areEqual(localizedMessage, prevErr)) {
                  this.plugin.getLogger().severe(strings[553] + localizedMessage);
               }

               String message = ex.getMessage();
               if (message != null) {
                  if (Texts.startsWith(message, strings[554], false, 2, null)) {
                     this.logConnectError(settings);
                  } else if (Texts.contains((CharSequence) message, (CharSequence) strings[555], false, 2, null)) {
                     if (Texts.contains((CharSequence) getConfig().getDatabaseSettings().getFlags(), (CharSequence) strings[556], false, 2, null)) {
                        this.plugin.getLogger().severe(strings[557]);
                        this.plugin.getLogger().severe(strings[558]);
                     }
                  }

                  prevErr = message;
               }
            }

            // After a failure, dataSource stays null and running keeps its old value.
            return;
         }

         // Nanoseconds to milliseconds; for example, 1500000 ns gives 1.5.
         String millis = Numbers.format((System.nanoTime() - startNanos) / 1000.0 / 1000.0);
         if (config.hasDebugLevel((byte) 1)) {
            String msg = strings[559] + debugURL + strings[560] + millis + strings[561];
            if (!this.running.get()) {
               this.plugin.getLogger().info(msg);
            }
         } else {
            String msg = strings[562] + dialectUtils.displayName(dialect) + strings[563] + millis + strings[564];
            if (!this.running.get()) {
               this.plugin.getLogger().info(msg);
            }
         }

         this.running.set(true);
         // The credentials are written only after a successful connect, and a write failure just
         // prints its trace; the pool is kept.
         if (Equality.areEqual(dialect, strings[565])) {
            try {
               File dataFolder = this.plugin.getDataFolder();
               File file = FileHelper.ensureExists(new File(dataFolder, strings[566]));
               this.plugin.openConfig(file).edit().set(strings[567], (Object) settings.getUsername()).set(strings[568], (Object) settings.getPassword()).save();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
   }

   private final void logConnectError(DatabaseSettings settings) {
      String message = strings[569] + settings.getDatabaseName() + strings[570];
      this.plugin.getLogger().severe(message);
      message = strings[571] + settings.getDatabaseName() + strings[572];
      this.plugin.getLogger().severe(message);
      if (Equality.areEqual(settings.getDatabaseName(), strings[573])) {
         this.plugin.getLogger().severe(strings[574]);
      }
   }

   /**
    * Returns the first entry whose id exactly equals the dialect, or null. The driver list is
    * parsed again on each call.
    */
   public final JdbcSettings findEntry(@NotNull Config config, @NotNull String dialect) {
      Iterator iterator = parseDriverList(config).iterator();

      JdbcSettings element;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         element = (JdbcSettings) iterator.next();
      } while (!Equality.areEqual(element.getId(), dialect));

      return element;
   }

   /**
    * Runs one statement per table, in array order. The first failure stops the loop, earlier
    * statements are not undone here, and checked exceptions come back out unchecked.
    */
   private final void executeTableStatements(String[] tables, Statement stmt, Identifier key, String dialect) {
      try {
         String commandPrefix = strings[631];
         if (Texts.startsWith(dialect, strings[632], false, 2, null) || Texts.startsWith(dialect, strings[633], false, 2, null)) {
            commandPrefix = strings[634];
         }

         Collection commands = new ArrayList<>(tables.length);
         for (String table : tables) {
            // The name joins the key and the table with '_'; for example, key text lb and table
            // bans gives lb_bans.
            commands.add(commandPrefix + strings[635] + key + '_' + table + strings[636] + key + strings[637] + table + ')');
         }

         for (String sql : (Iterable<String>) (List) commands) {
            stmt.execute(sql);
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public BatchWriter(@NotNull PluginBridge plugin) {
      super(plugin);
      this.connection = new FileResolver(plugin);
      this.entries = new HostPortPair[0];
      this.counter = new AtomicLong(0L);
      this.enabled = true;
      this.closed = new AtomicBoolean(false);
      this.name = strings[659];
   }

   /**
    * These static bridges expose private members to code outside this class.
    */
   public static final AtomicBoolean getClosed$p(BatchWriter writer) {
      return writer.closed;
   }

   public static final void executeTableStatementsFor(BatchWriter writer, String[] tables, Statement stmt, Identifier key, String dialect) {
      writer.executeTableStatements(tables, stmt, key, dialect);
   }

   public static final AtomicBoolean getRunning$p(BatchWriter writer) {
      return writer.running;
   }

   public static final String getDriverPrefix() {
      return driverPrefix;
   }

   public static final String getAwClassMessage() {
      return awClassMessage;
   }

   public static final String getIaClassMessage() {
      return iaClassMessage;
   }
}
