package welsara;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/** The core module: the settings and messages files, debug logging at levels, and error reports. */
final class Config extends Feature {
   private byte level;
   private boolean enabled;
   private DatabaseSettings settings;
   private LocaleLoader storage;
   private final List<LazyValue> registered = new ArrayList<>();
   private final ThreadLocal dateFormat = ThreadLocal.withInitial(() -> new Pair(new SimpleDateFormat(Message.dateFormat.toString()), Message.dateFormat.toString()));
   private final LazyValue idEncoder = new ValueHolder(new IdEncoder());

   public Config(PluginBridge plugin) {
      super(plugin);
   }

   /**
    * Reads the settings; with the location lookup on ({@link DatabaseSettings#isEnabled()}, which
    * {@link ReflectiveLookup#resolveAlias} reads), fetches its files into the data folder's lookup folder and builds
    * it, off the server thread, once a start.
    */
   @Override
   public void onEnable() {
      this.init();
      if (this.settings.isEnabled()) {
         this.plugin.runAsync(new LibraryDownloadTask(this, new File(this.plugin.getDataFolder(), "lookup"), this.settings));
      }
   }

   /**
    * Reads the config file, the messages file and the templates file again, and writes back the keys they lack with
    * their defaults.
    */
   public void reload() {
      this.registered.clear();
      this.plugin.getTaskScheduler();
      new DatabaseSettings(this.plugin, null, 2, null);
      this.plugin.saveConfig();
      this.storage = new LocaleLoader(this.plugin, null, 2, null).load();
      this.templates = new PunishmentManager(this.plugin, null, false, 6, null).load();
   }

   public void enable() {
      this.reload();
   }

   /** The plugin's registry: the class locator of the core. */
   public ClassLocator getRegistry() {
      return this.plugin.getConfig();
   }

   public DatabaseSettings getSettings() {
      return this.settings;
   }

   public DatabaseSettings settings() {
      return this.settings;
   }

   public DatabaseSettings getDatabaseSettings() {
      return this.settings;
   }

   /** This thread's date format, with the pattern it was made from. */
   public ThreadLocal getThreadLocal() {
      return this.dateFormat;
   }

   public LazyValue getIdEncoder() {
      return this.idEncoder;
   }

   public void setSettings(DatabaseSettings settings) {
      this.settings = settings;
   }

   /** A value of the config file. */
   public Object get(String key) {
      return this.plugin.getScheduler2().get(key);
   }

   public String get(CharSequence key, CharSequence def) {
      return this.plugin.getScheduler2().getStringWithDefault(key.toString(), def.toString());
   }

   public LocaleLoader getStorage() {
      return this.storage;
   }

   /** Keeps a lazy value that the settings made, until the next reload. */
   public void register(LazyValue value) {
      this.registered.add(value);
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setLevel(byte level) {
      this.level = level;
   }

   /** Whether output of that level is on: the configured debug level reaches it (level 0 always is). */
   public boolean isEnabled(byte level) {
      return this.level >= level;
   }

   public boolean isLevelEnabled(byte level) {
      return this.isEnabled(level);
   }

   public boolean isDebug(byte level) {
      return this.isEnabled(level);
   }

   public boolean isDebugLevel(byte level) {
      return this.isEnabled(level);
   }

   public boolean isActive(byte level) {
      return this.isEnabled(level);
   }

   public boolean isLogLevel(byte level) {
      return this.isEnabled(level);
   }

   public boolean hasDebugLevel(byte level) {
      return this.isEnabled(level);
   }

   public boolean isDebugEnabled() {
      return this.level > 0;
   }

   public boolean isDebug() {
      return this.isDebugEnabled();
   }

   public void debug(Object message) {
      this.plugin.getLogger().info(String.valueOf(message));
   }

   public void log(Object message) {
      this.debug(message);
   }

   public void log(byte level, String message) {
      if (this.isEnabled(level)) {
         this.debug(message);
      }
   }

   public void debugAll(List items) {
      for (Object item : items) {
         this.debug(item);
      }
   }

   public void logWarning(String message, int level) {
      if (this.isEnabled((byte) level)) {
         this.plugin.getLogger().warning(message);
      }
   }

   public void logWarning(byte level, Exception error) {
      if (this.isEnabled(level)) {
         this.plugin.getLogger().log(Level.WARNING, String.valueOf(error), error);
      }
   }

   public void report(Throwable error) {
      this.plugin.getLogger().log(Level.SEVERE, String.valueOf(error), error);
   }

   public void report(String message, Throwable error) {
      this.plugin.getLogger().log(Level.SEVERE, message, error);
   }

   public void logError(Throwable error) {
      this.report(error);
   }

   public void logError(String message, Throwable error) {
      this.report(message, error);
   }

   public void handleError(Throwable error) {
      this.report(error);
   }

   /** Logs the error; its stack trace only where the debug level reaches {@code level}. */
   public void logError(Throwable error, int level) {
      this.plugin.getLogger().log(Level.SEVERE, String.valueOf(error), this.isEnabled((byte) level) ? error : null);
   }

   /** {@link #logError(Throwable, int)} with its level defaulting to 0 where bit 1 of the mask is set. */
   public static void logError(Config config, Throwable error, int level, int mask, Object marker) {
      config.logError(error, (mask & 2) != 0 ? 0 : level);
   }

   public static void logError$default(Config config, Throwable error, int level, int mask, Object marker) {
      logError(config, error, level, mask, marker);
   }

   public static void logErrorDefault(Config config, Throwable error, int level, int mask, Object marker) {
      logError(config, error, level, mask, marker);
   }

   public static void reportError(Config config, Throwable error, int level, int mask, Object marker) {
      logError(config, error, level, mask, marker);
   }

   public static void handleException(Config config, Throwable error, int level, int mask, Object marker) {
      logError(config, error, level, mask, marker);
   }

   public static void logException(Config config, Throwable error, int level, int mask, Object marker) {
      logError(config, error, level, mask, marker);
   }

   private final HookFlags flags = new HookFlags();

   public void logError(byte level, Throwable error) {
      this.logError(error, level);
   }

   public HookFlags flags() {
      return this.flags;
   }

   private ReflectiveLookup lookup;

   /** Reads the settings now when no module start has read them yet: modules start in the order the jar lists them. */
   public void init() {
      if (this.settings == null) {
         this.reload();
      }
   }

   /** {@link #init()} under the name the database module's start uses. */
   public void load() {
      this.init();
   }

   /** Whether the server checks player accounts itself (Bukkit's online mode); a proxy in front is taken as checking them. */
   public boolean isOnline() {
      return this.plugin.getStatus() != 0 || BukkitHelper.INSTANCE.isOnlineMode();
   }

   /** Logs that this platform has no support for a task; with {@code trace} the log holds where it was asked for. */
   public void warnUnsupported(byte level, boolean trace) {
      UnsupportedOperationException error = new UnsupportedOperationException(String.valueOf(this.plugin.getStatus()));
      if (trace) {
         this.logError(error, level);
      } else {
         this.logWarning(error.getMessage(), level);
      }
   }

   /** The IP-location lookup, once its library is downloaded; null before. */
   public ReflectiveLookup getSecondary() {
      return this.lookup;
   }

   public void setLookup(ReflectiveLookup lookup) {
      this.lookup = lookup;
   }

   /** Sends the connection pool's log records (HikariCP's logger) to the plugin's log. */
   public static void install(java.util.logging.Logger logger) {
      java.util.logging.Logger pool = java.util.logging.Logger.getLogger("com.zaxxer.hikari");
      pool.setParent(logger);
      pool.setUseParentHandlers(true);
   }

   /** Logs an error report (a stack trace as text). */
   public void logError(String trace) {
      this.plugin.getLogger().severe(trace);
   }

   /** The downloader of drivers and libraries. */
   static final Downloader downloader = Downloader.INSTANCE;

   /** Whether the database writer can take work now ({@link BatchWriter#isUsable()}). */
   public boolean isUsable() {
      BatchWriter writer = (BatchWriter) this.plugin.getPlugin(BatchWriter.class);
      return writer != null && writer.isUsable();
   }

   /** Sets the database writer's state flags ({@link BatchWriter#setState(byte)}). */
   public void setState(Integer state) {
      ((BatchWriter) this.plugin.getPlugin(BatchWriter.class)).setState(state.byteValue());
   }

   /** The debug level: output of a level up to it is on. */
   public byte getDebugLevel() {
      return this.level;
   }

   public void setDebugLevel(byte level) {
      this.setLevel(level);
   }

   private PunishmentManager templates;

   /** The punishment templates of the templates file, read with the settings. */
   public PunishmentManager getTemplates() {
      return this.templates;
   }

   /** Whether the settings have been read. */
   public boolean isReady() {
      return this.settings != null;
   }

   public boolean isLoggable(byte level) {
      return this.isEnabled(level);
   }

   /** What finds a punishment template by its kind and name: the templates. */
   public PunishmentManager getMatcher() {
      return this.getTemplates();
   }

   /** The import's source table option: the table name or prefix the settings give ({@link DatabaseSettings#getImportTable()}). */
   final LazyValue<String> options = new LazyValue<String>() {
      @Override
      public String getValue() {
         return Config.this.settings.getImportTable();
      }

      @Override
      public boolean isInitialized() {
         return Config.this.settings != null;
      }
   };

   /**
    * The database writer's state flags that a message's hidden entries ask for. What the entries mean is lost with
    * the hidden strings, so the flags the writer has are kept.
    */
   public int execute(String[] entries) {
      BatchWriter writer = (BatchWriter) this.plugin.getPlugin(BatchWriter.class);
      return writer == null ? 0 : writer.getState();
   }
}
