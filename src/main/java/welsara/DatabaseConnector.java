/*
 * Connects to a source database described by DatabaseSettings and runs the first suitable
 * DatabaseLoader against it and the writer's session. File-based settings build a URL from a file
 * path, and server settings build it from host and database name; a driver loaded by the writer
 * opens the connection. Progress and failures reach the sender as Message values. Nested finally
 * blocks close the JDBC connection and then the session, and the command's sessions are cleared on
 * every outcome.
 */
package welsara;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.Driver;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;

class DatabaseConnector implements Runnable {
   protected final DatabaseSettings settings;
   protected final BatchWriter writer;
   protected final PlatformSender sender;
   protected final PluginBridge plugin;
   protected final Config config;
   protected final MainCommand command;
   /**
    * Filled once by the static initializer and read only by position, so entries must keep their
    * order.
    */
   private static String[] strings;

   DatabaseConnector(MainCommand command, DatabaseSettings settings, BatchWriter writer, PlatformSender sender, PluginBridge plugin, Config config) {
      super();
      this.command = command;
      this.settings = settings;
      this.writer = writer;
      this.sender = sender;
      this.plugin = plugin;
      this.config = config;
   }

   @Override
   public void run() {
      DatabaseSession manager;
      try {
         // Lowercasing with Locale.ENGLISH keeps matching independent of the default locale;
         // loader lookup and the unknown-dialect message use this normalized value.
         String dialect = this.settings.getDialect().toLowerCase(Locale.ENGLISH);
         if(dialect.contains(strings[0])) {
            dialect = dialect.replace(strings[1], strings[2]);
         }

         // For these dialects no JDBC connection is opened here.
         boolean skipConnection = dialect.equals(strings[3]) || dialect.contains(strings[4]) || dialect.contains(strings[5]);
         // The session is taken before the inner try, so if this call throws, nothing is closed
         // here and the outer catch reports it.
         manager = this.writer.getConnection();

         try {
            // A shut-down session ends the run with UNAVAILABLE; the finally blocks still close
            // the session and clear sessions.
            if(manager.isShutdown()) {
               BaseTask.send(this.sender, Message.UNAVAILABLE);
               return;
            }

            Connection connection = null;

            try {
               // When skipConnection holds, connection stays null and only loaders that need no
               // connection can run.
               if(!skipConnection) {
                  Properties properties = new Properties();
                  String driverType = strings[6];
                  String username = null;
                  String password = null;
                  String url;
                  if(this.settings.isFileBased()) {
                     String path = this.settings.getFilePath();
                     // This dialect uses a fixed file inside the plugin data folder plus the
                     // configured credentials, ignoring the configured file path.
                     boolean inDataFolder = dialect.equals(strings[7]);
                     if(inDataFolder) {
                        driverType = strings[8];
                        path = (new File(this.plugin.getDataFolder(), strings[9])).getAbsolutePath();
                        username = this.settings.getUsername();
                        password = this.settings.getPassword();
                     } else if(dialect.equals(strings[10]) || dialect.equals(strings[11])) {
                        this.plugin.getLogger().info(strings[12]);
                        driverType = strings[13];
                        path = (new File(strings[14], strings[15])).getAbsolutePath();
                     }

                     File file = new File(path);
                     File altFile = new File(path + strings[16]);
                     // A path counts as present if it exists as given or with the strings[16]
                     // suffix. The data-folder case skips the check, and a missing file ends the
                     // run with CONNECT_ERROR.
                     if(!inDataFolder && !file.exists() && !altFile.exists()) {
                        throw new FileNotFoundException(path);
                     }

                     BaseTask.send(this.sender, Message.CONNECTING.with(strings[17], path));
                     // The URL uses the path as given even when only the suffixed file exists.
                     url = strings[18] + driverType + strings[19] + file.getAbsolutePath();
                  } else {
                     driverType = strings[20];
                     username = this.settings.getUsername();
                     password = this.settings.getPassword();
                     url = strings[21] + this.settings.getHost() + '/' + this.settings.getDatabaseName();
                     BaseTask.send(this.sender, Message.CONNECTING.with(strings[22], url));
                  }

                  // A missing driver entry makes requireNonNull throw, which the outer catch
                  // reports as CONNECT_ERROR.
                  JdbcSettings entry = this.writer.findEntry(this.config, driverType);
                  Driver driver = this.writer.loadDriver(Objects.requireNonNull(entry), true);
                  String ignored = strings[23];
                  properties.put(strings[24], strings[25]);
                  properties.put(strings[26], strings[27]);
                  properties.put(strings[28], strings[29]);
                  properties.put(strings[30], strings[31]);
                  properties.put(strings[32], strings[33]);
                  properties.put(strings[34], strings[35]);
                  properties.put(strings[36], strings[37]);
                  properties.put(strings[38], strings[39]);
                  properties.put(strings[40], strings[41]);
                  // Credentials are added only when non-null and non-empty, so the file branches
                  // outside the data folder send none.
                  if(username != null && !username.isEmpty()) {
                     properties.put(strings[42], username);
                  }

                  if(password != null && !password.isEmpty()) {
                     properties.put(strings[43], password);
                  }

                  // Per JDBC, connect returns null when the driver rejects the URL; loaders that
                  // need a connection are then skipped.
                  connection = driver.connect(url, properties);
               } else {
                  BaseTask.send(this.sender, Message.CONNECTING.with(strings[44], strings[45]));
               }

               boolean autoSync = this.settings.isAutoSync();
               Class[] parameterTypes = new Class[]{PluginBridge.class};
               Object[] arguments = new Object[]{this.plugin};
               // Each loader is built with the plugin as its single argument, and list order
               // decides which loader is tried first.
               List loaders = this.plugin.getConfig().loadInstances(DatabaseLoader.class, parameterTypes, arguments);
               boolean found = false;
               Iterator iterator = loaders.iterator();

               while(iterator.hasNext()) {
                  DatabaseLoader loader = (DatabaseLoader)iterator.next();
                  if(loader.supports(dialect)) {
                     // A loader that needs a connection is passed over while connection is null,
                     // and the search goes on.
                     if(!loader.needsConnection() || connection != null) {
                        this.command.logInfo(loader.getDescription());
                        // The configured name replaces the loader's own name unless it equals
                        // strings[46].
                        String name = this.config.options.getValue();
                        if(!name.equals(strings[46])) {
                           loader.setName(name);
                        }

                        loader.load(dialect, connection, manager, autoSync);
                        found = true;
                        loader.sendStatus(this.sender);
                        // A failed load returns after its status is sent, so syncNames is skipped.
                        if(!loader.isSuccessful()) {
                           return;
                        }
                        break;
                     }
                  }
               }

               // Reached when no loader supports the dialect, or when each one that does needs a
               // missing connection.
               if(!found) {
                  BaseTask.send(this.sender, Message.UNKNOWN_DIALECT.with(strings[47], dialect));
                  return;
               }

               MainCommand.syncNames(this.writer, this.sender, true);
            } finally {
               // The connection is closed before the session on every path, early returns
               // included.
               if(connection != null) {
                  connection.close();
               }

            }
         } finally {
            // A null session has already failed at isShutdown; the check keeps that failure from
            // being replaced by a second exception here.
            if(manager != null) {
               manager.close();
            }

         }

      } catch (Throwable error) {
         // Any Throwable, including a failure while closing, is reported to the sender and passed
         // to the writer.
         BaseTask.send(this.sender, Message.CONNECT_ERROR);
         this.writer.handleError(error);
      } finally {
         this.command.sessions.clear();
      }

   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1337852408), StringDecoder.decode("", 762763339), StringDecoder.decode("", 2003611780), StringDecoder.decode("", 1789672975), StringDecoder.decode("", 1192115941), StringDecoder.decode("", 1384211517), StringDecoder.decode("", 1225697922), StringDecoder.decode("", 159306338), StringDecoder.decode("", -1576299439), StringDecoder.decode("", 859219565), StringDecoder.decode("", -257329399), StringDecoder.decode("", -994093143), StringDecoder.decode("", 1411538956), StringDecoder.decode("", -744783065), StringDecoder.decode("", 369394672), StringDecoder.decode("", -784984446), StringDecoder.decode("", -1132073739), StringDecoder.decode("", 726846307), StringDecoder.decode("", 1466324181), StringDecoder.decode("", -1813053332), StringDecoder.decode("", -2055952577), StringDecoder.decode("", -1972853923), StringDecoder.decode("", -138642920), StringDecoder.decode("", -1731806846), StringDecoder.decode("", 531804122), StringDecoder.decode("", 1893107345), StringDecoder.decode("", 1958629760), StringDecoder.decode("", -1929934510), StringDecoder.decode("", 2147130470), StringDecoder.decode("", -557262398), StringDecoder.decode("", 1686825881), StringDecoder.decode("", -175798685), StringDecoder.decode("", -810944978), StringDecoder.decode("", -230287842), StringDecoder.decode("", 1507046925), StringDecoder.decode("", -613565755), StringDecoder.decode("", 211173374), StringDecoder.decode("", 720573517), StringDecoder.decode("", 1979815606), StringDecoder.decode("", 51278626), StringDecoder.decode("", -469612869), StringDecoder.decode("", -1866102439), StringDecoder.decode("", 487734626), StringDecoder.decode("", -870091201), StringDecoder.decode("", 1969754134), StringDecoder.decode("", -1256364768), StringDecoder.decode("", -456705052), StringDecoder.decode("", 128552045)};
   }

   static {
      initStrings();
   }
}
