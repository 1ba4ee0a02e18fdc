package welsara;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The proxy back-end (BungeeCord and Velocity) of a configuration file, over the YAML provider of the config library. */
class ProxyYamlConfiguration extends FileConfiguration2 {
   private ConfigSection config;

   public ProxyYamlConfiguration(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   @Override
   @NotNull
   public FileConfiguration2 loadFile(@NotNull File file) {
      try {
         this.setError(null);
         this.setFile(file);
         File parent = file.getParentFile();
         if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException(parent.getAbsolutePath());
         } else if (!file.exists() && !file.createNewFile()) {
            throw new IOException(file.getAbsolutePath());
         } else {
            try {
               this.load(new FileInputStream(file));
            } catch (Exception e) {
               if (!(e instanceof FileNotFoundException)) {
                  this.setError(e);
               }
            }

            return this;
         }
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   @NotNull
   public FileConfiguration2 load(InputStream stream) {
      this.setError(null);

      try {
         this.config = new ConfigSection();
         try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            this.config = ConfigSerializer.forType(YamlConfigSerializer.class).read(reader);
         }
      } catch (Exception e) {
         this.setError(e);
      }

      return this;
   }

   @Override
   @NotNull
   public FileConfiguration2 save(@NotNull File file) {
      this.setError(null);

      try {
         StringWriter writer = new StringWriter();
         ConfigSerializer.forType(YamlConfigSerializer.class).write(this.config, writer);
         this.writeWithHeader(file, writer.toString());
      } catch (Exception e) {
         this.setError(e);
      }

      return this;
   }

   @Override
   @Nullable
   public ConfigNode getSection(@NotNull String path) {
      Object section = this.config.getValue(path);
      return section instanceof ConfigSection?new ConfigSectionAdapter(this, (ConfigSection)section):null;
   }

   @Override
   public Collection getKeys(boolean deep) {
      return this.config.getKeys();
   }

   @Override
   public FileConfiguration2 set(String path, Object value) {
      this.config.setValue(path, value);
      return this;
   }

   @Override
   public FileConfiguration2 reset() {
      this.config = new ConfigSection();
      this.setError(null);
      return this;
   }

   @Override
   public Object get(String path) {
      return this.config.getValue(path);
   }

   @Override
   public boolean getBoolean(String path) {
      return this.config.getBoolean(path);
   }

   @Override
   public boolean getBoolean(String path, boolean def) {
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
      return this.config.getValue(path) != null;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
