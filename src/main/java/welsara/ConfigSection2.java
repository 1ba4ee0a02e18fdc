package welsara;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

class ConfigSection2 implements ConfigurationSection2 {
   private final ProxyYamlConfiguration node;
   private final ConfigSection data;

   public ConfigSection2(ProxyYamlConfiguration node, ConfigSection data) {
      this.node = node;
      this.data = data;
   }

   @Override
   public Collection getValues(boolean deep) {
      if (this.data == null) {
         return Collections.emptyList();
      }

      return this.data.getKeys();
   }

   @Override
   public ConfigurationSection2 getChild(String path) {
      return (ConfigurationSection2)(new ConfigSection2(this.node, this.data.getSection(path)));
   }

   @Override
   public FileConfiguration2 set(String path, Object value) {
      this.data.setValue(path, value);
      return this.node;
   }

   @Override
   public Object get(String path) {
      return this.data.getValue(path);
   }

   @Override
   public int getInt(String path, int def) {
      return this.data.getInt(path, def);
   }

   @Override
   public long getLong(String path, long def) {
      return this.data.getLong(path, def);
   }

   @Override
   public boolean hasKey(String path) {
      return this.data.getOrSetValue(path, null) != null;
   }

   @Override
   public boolean getBoolean(String path, boolean def) {
      return this.data.getBoolean(path, def);
   }

   @Override
   public String getStringValue(String path) {
      return this.data.getString(path);
   }

   @Override
   public String getStringWithDefault(String path, String def) {
      return this.data.getString(path, def);
   }

   @Override
   public List getList(String path) {
      return this.data.getStringList(path);
   }
}
