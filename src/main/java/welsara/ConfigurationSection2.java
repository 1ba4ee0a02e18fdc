package welsara;

import java.util.Collection;
import java.util.List;

/** A section of a configuration file. */
interface ConfigurationSection2 {
   Collection getValues(boolean deep);

   ConfigurationSection2 getChild(String path);

   FileConfiguration2 set(String path, Object value);

   Object get(String path);

   int getInt(String path, int def);

   long getLong(String path, long def);

   boolean hasKey(String path);

   boolean getBoolean(String path, boolean def);

   String getStringValue(String path);

   String getStringWithDefault(String path, String def);

   List getList(String path);

   default Collection getKeys(boolean deep) {
      return this.getValues(deep);
   }

   default ConfigurationSection2 getSection(String path) {
      return this.getChild(path);
   }

   default String getString(String path, String def) {
      return this.getStringWithDefault(path, def);
   }
}
