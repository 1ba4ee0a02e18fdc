package welsara;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.List;

/** A configuration file; each platform has its own back-end. Keys read with a default are written back with it. */
abstract class FileConfiguration2 {
   private File file;
   private Throwable error;
   private String header;

   protected FileConfiguration2(PluginBridge plugin) {
   }

   public abstract FileConfiguration2 loadFile(File file);

   public abstract FileConfiguration2 load(InputStream stream);

   /** Reads the file again. */
   public FileConfiguration2 reload() {
      return this.loadFile(this.file);
   }

   /** Writes the file. */
   public FileConfiguration2 loadFromFile() {
      return this.save();
   }

   public abstract FileConfiguration2 save(File file);

   public abstract ConfigNode getSection(String path);

   public abstract Collection getKeys(boolean deep);

   public abstract FileConfiguration2 set(String path, Object value);

   public abstract FileConfiguration2 reset();

   public abstract Object get(String path);

   public abstract boolean getBoolean(String path);

   public abstract boolean getBoolean(String path, boolean def);

   public abstract int getInt(String path, int def);

   public abstract long getLong(String path, long def);

   public abstract String getStringValue(String path);

   public abstract String getStringWithDefault(String path, String def);

   public abstract List getStringList(String path);

   public abstract boolean isSet(String path);

   public final String getString(String path, String def) {
      return this.getStringWithDefault(path, def);
   }

   public final boolean contains(String path) {
      return this.isSet(path);
   }

   public final List getList(String path) {
      return this.getStringList(path);
   }

   /** Whether the key is true; a key that the file lacks is false, and written so. */
   public final boolean isEnabled(String path) {
      return this.getBoolean(path, false);
   }

   public final FileConfiguration2 save() {
      return this.save(this.file);
   }

   /** Writes the default of a key that the file lacks, so that the saved file lists it. */
   protected final void addDefault(String path, Object def) {
      if (def != null && !this.isSet(path)) {
         this.set(path, def);
      }
   }

   /** The file as loaded; one that did not load stands with the error that loading it gave ({@link #getError()}). */
   public final FileConfiguration2 build() {
      return this;
   }

   /** A header text as comment lines. */
   public static String readHeader(String text) {
      return "# " + text.replace("\n", "\n# ") + '\n';
   }

   public final void setHeader(String header) {
      this.header = header;
   }

   protected final void writeWithHeader(File file, String content) throws IOException {
      Files.write(file.toPath(), ((this.header == null ? "" : this.header) + content).getBytes(StandardCharsets.UTF_8));
   }

   public final File getFile() {
      return this.file;
   }

   protected final void setFile(File file) {
      this.file = file;
   }

   public final Throwable getError() {
      return this.error;
   }

   protected final void setError(Throwable error) {
      this.error = error;
   }
}
