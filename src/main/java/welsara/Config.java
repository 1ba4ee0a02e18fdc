package welsara;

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

   public Config(PluginBridge plugin) {
      super(plugin);
   }

   @Override
   public void onEnable() {
      this.reload();
   }

   /** Reads the config file and the messages file again, and writes back the keys they lack with their defaults. */
   public void reload() {
      this.registered.clear();
      this.plugin.getTaskScheduler();
      new DatabaseSettings(this.plugin, null, 2, null);
      this.plugin.saveConfig();
      this.storage = new LocaleLoader(this.plugin, null, 2, null).load();
   }

   public DatabaseSettings getSettings() {
      return this.settings;
   }

   public void setSettings(DatabaseSettings settings) {
      this.settings = settings;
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

   /** Whether debug output of that level is on: the configured level reaches it. */
   public boolean isEnabled(byte level) {
      return this.level > 0 && this.level >= level;
   }

   public boolean isLevelEnabled(byte level) {
      return this.isEnabled(level);
   }

   public boolean isDebugEnabled() {
      return this.level > 0;
   }

   public void debug(Object message) {
      this.plugin.getLogger().info(String.valueOf(message));
   }

   public void log(Object message) {
      this.debug(message);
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
}
