package welsara;

import java.util.Collection;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

/** A section of a Bukkit YAML file. */
final class YamlSection implements ConfigNode {
   private final YamlConfig config;
   private final ConfigurationSection section;

   YamlSection(YamlConfig config, ConfigurationSection section) {
      this.config = config;
      this.section = section;
   }

   @Override
   public Collection getValues(boolean deep) {
      return this.section.getKeys(deep);
   }

   @Override
   public ConfigNode getChild(String path) {
      ConfigurationSection child = this.section.getConfigurationSection(path);
      return child == null ? null : new YamlSection(this.config, child);
   }

   @Override
   public FileConfiguration2 set(String path, Object value) {
      this.section.set(path, value);
      return this.config;
   }

   @Override
   public Object get(String path) {
      return this.section.get(path);
   }

   @Override
   public int getInt(String path, int def) {
      return this.section.getInt(path, def);
   }

   @Override
   public long getLong(String path, long def) {
      return this.section.getLong(path, def);
   }

   @Override
   public boolean hasKey(String path) {
      return this.section.isSet(path);
   }

   @Override
   public boolean getBoolean(String path, boolean def) {
      return this.section.getBoolean(path, def);
   }

   @Override
   public String getStringValue(String path) {
      return this.section.getString(path);
   }

   @Override
   public String getStringWithDefault(String path, String def) {
      return this.section.getString(path, def);
   }

   @Override
   public List getList(String path) {
      return this.section.getStringList(path);
   }
}
