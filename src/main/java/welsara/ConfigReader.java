package welsara;

import java.util.Collection;
import java.util.List;

interface ConfigReader {
   boolean containsKey(String key);

   boolean hasValue(String key);

   boolean getBoolean(String key, boolean defValue);

   int getInt(String key, int defValue);

   long getLong(String key, long defValue);

   String getString(String key, String defValue);

   String getRawString(String key);

   Object getObject(String key);
   List getList(String key);
   FileConfiguration2 getSection(String key, Object value);

   boolean remove(String key);

   Collection getValues(boolean deep);
}
