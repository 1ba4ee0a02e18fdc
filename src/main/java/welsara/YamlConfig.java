/*
 * Backs FileConfiguration2 with a Bukkit YamlConfiguration held in config. Loading replaces config
 * with a fresh instance filled from UTF-8 text, and saving writes its saveToString output through
 * writeWithHeader. Most failures are stored through setError and the instance is returned for
 * chaining, but directory or file creation errors and reset parse errors are rethrown unchecked.
 * The getters that take a default first register it with addDefault and then read from config.
 */
package welsara;

import com.google.common.base.Charsets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Collection;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Platform(
   value = 0
)
public class YamlConfig extends FileConfiguration2 {
   /**
    * Null until load runs, so calls that read it fail before a first load.
    */
   private FileConfiguration config;
   private static String[] strings;

   public YamlConfig(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   @Override
   @NotNull
   public FileConfiguration2 loadFile(@NotNull File file) {
      try {
         this.setError(null);
         this.setFile(file);
         File parent = file.getParentFile();
         // Missing parent directories are created first, and then an empty file if none exists;
         // either failure throws.
         if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException(strings[0] + parent.getAbsolutePath());
         } else if (!file.exists() && !file.createNewFile()) {
            throw new IOException(strings[1] + file.getAbsolutePath());
         } else {
            try {
               // loadFromReader closes the reader, and with it this stream.
               this.load(new FileInputStream(file));
            } catch (Exception e) {
               // A FileNotFoundException leaves no error set, while other failures are stored;
               // this is returned either way.
               if (!(e instanceof FileNotFoundException)) {
                  this.setError(e);
               }
            }

            return this;
         }
      } catch (IOException e) {
         // Creation failures escape as unchecked exceptions instead of being stored.
         throw sneakyThrow(e);
      }
   }

   @Override
   @NotNull
   public FileConfiguration2 load(InputStream stream) {
      this.setError(null);

      try {
         // A fresh instance discards any values from an earlier load.
         this.config = new YamlConfiguration();
         InputStreamReader reader = new InputStreamReader(stream, Charsets.UTF_8);
         // Parse errors are rethrown by loadFromReader and stored by the catch below.
         this.loadFromReader(reader);
      } catch (Exception e) {
         this.setError(e);
      }

      return this;
   }

   @Override
   @NotNull
   public FileConfiguration2 reload() {
      return this.loadFile(this.getFile());
   }

   @Override
   @NotNull
   public FileConfiguration2 loadFromFile() {
      // Writes the current values back to the current file; it does not read.
      return this.save(this.getFile());
   }

   @Override
   @NotNull
   public FileConfiguration2 save(@NotNull File file) {
      this.setError(null);

      try {
         this.writeWithHeader(file, this.config.saveToString());
      } catch (Exception e) {
         this.setError(e);
      }

      return this;
   }

   @Override
   @Nullable
   public ConfigNode getSection(@NotNull String path) {
      // A missing path yields null; otherwise the section is wrapped with this config as owner.
      ConfigurationSection section = this.config.getConfigurationSection(path);
      return section == null?null:new YamlSection(this, section);
   }

   @Override
   public Collection getKeys(boolean deep) {
      return this.config.getKeys(deep);
   }

   @Override
   public FileConfiguration2 set(String path, Object value) {
      this.config.set(path, value);
      return this;
   }

   @Override
   public FileConfiguration2 reset() {
      try {
         // Parses strings[2] into the existing config; the error is cleared only when parsing
         // succeeds.
         this.config.loadFromString(strings[2]);
      } catch (Exception e) {
         throw sneakyThrow(e);
      }
      this.setError(null);
      return this;
   }

   private final void loadFromReader(Reader reader) {
      try {
         StringBuilder builder = new StringBuilder();
         // Each line is rejoined with '\n', so CRLF input becomes LF and the text always ends in a
         // newline.
         try (BufferedReader buffered = reader instanceof BufferedReader?(BufferedReader)reader:new BufferedReader(reader)) {
            String line;
            while((line = buffered.readLine()) != null) {
               builder.append(line).append('\n');
            }
         }

         this.config.loadFromString(builder.toString());
      } catch (Exception e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public Object get(String path) {
      return this.config.get(path);
   }

   @Override
   public boolean getBoolean(String path) {
      return this.config.getBoolean(path);
   }

   @Override
   public boolean getBoolean(String path, boolean def) {
      // The default is registered before the read, unlike getBoolean(path).
      this.addDefault(path, def);
      return this.config.getBoolean(path, def);
   }

   @Override
   public int getInt(String path, int def) {
      this.addDefault(path, def);
      return this.config.getInt(path, def);
   }

   @Override
   public long getLong(String path, long def) {
      this.addDefault(path, def);
      return this.config.getLong(path, def);
   }

   @Override
   @Nullable
   public String getStringValue(@NotNull String path) {
      return this.config.getString(path);
   }

   @Override
   public String getStringWithDefault(String path, String def) {
      this.addDefault(path, def);
      return this.config.getString(path, def);
   }

   @Override
   public List getStringList(String path) {
      return this.config.getStringList(path);
   }

   @Override
   public boolean isSet(String path) {
      return this.config.isSet(path);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1132899742), StringDecoder.decode("", 1454307067), StringDecoder.decode("", 653148191)};
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initStrings();
   }
}
