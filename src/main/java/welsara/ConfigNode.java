package welsara;

import java.util.Collection;
import java.util.List;

/** A section of a configuration file. */
interface ConfigNode {
   Collection getValues(boolean deep);

   ConfigNode getChild(String path);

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

   default ConfigNode getSection(String path) {
      return this.getChild(path);
   }

   default String getString(String path, String def) {
      return this.getStringWithDefault(path, def);
   }
}
