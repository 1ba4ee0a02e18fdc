/*
 * Holds a tree of configuration values addressed by dot-separated paths. Nested maps become child
 * sections, and each section may link to a parent section of the same shape that supplies
 * defaults. A lookup splits the path at its first dot, descends into or creates the child section,
 * and recurses on the rest. The typed getters fall back to a given default, or to the parent's
 * value at the same path, when the stored value is missing or has another type. Key order follows
 * insertion because every map is a LinkedHashMap.
 */
package welsara;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

final class ConfigSection
{
   /**
    * Path delimiter: "db.pool.size" names key "size" inside section "pool" inside section "db".
    */
   private static final char SEPARATOR;
   protected final Map values;
   /**
    * Section at the matching position in a default tree, or null when there are no defaults.
    */
   private final ConfigSection parent;
   private static String[] strings;

   static
   {
      SEPARATOR = '.';
      initStrings();
   }

   public ConfigSection()
   {
      this((ConfigSection) null);
   }

   public ConfigSection(ConfigSection parent)
   {
      this(new LinkedHashMap(), parent);
   }

   /**
    * Copies the entries in iteration order and turns nested Maps into child sections recursively,
    * each linked to the parent's section under the same key. A null key becomes strings[0] and any
    * other key its toString, so two keys with equal text collide and the later one wins.
    */
   ConfigSection(Map map, ConfigSection parent)
   {
      this.values = new LinkedHashMap();
      this.parent = parent;
      Iterator iterator = map.entrySet().iterator();

      while (iterator.hasNext())
      {
         Map.Entry entry = (Map.Entry) iterator.next();
         String key = entry.getKey() == null ? strings[0] : entry.getKey().toString();
         if (entry.getValue() instanceof Map)
         {
            this.values.put(key, new ConfigSection((Map) entry.getValue(), parent == null ? null : parent.getSection(key)));
         }
         else
         {
            this.values.put(key, entry.getValue());
         }
      }
   }

   /**
    * Returns this when the path has no dot, otherwise the child section named by the first
    * segment, creating and storing it if absent. For "db.pool.size" it returns child "db". A first
    * segment that holds a plain value makes the cast throw ClassCastException.
    */
   private final ConfigSection getOrCreateSection(String path)
   {
      int indexOf = path.indexOf(SEPARATOR);
      if (indexOf == -1)
      {
         return this;
      }
      else
      {
         String first = path.substring(0, indexOf);
         Object o = this.values.get(first);
         if (o == null)
         {
            o = new ConfigSection(this.parent == null ? null : this.parent.getSection(first));
            this.values.put(first, o);
         }

         return (ConfigSection) o;
      }
   }

   /**
    * For "db.pool.size" this yields "pool.size"; a path without a dot comes back unchanged.
    */
   private final String stripFirstKey(String path)
   {
      int indexOf = path.indexOf(SEPARATOR);
      return indexOf == -1 ? path : path.substring(indexOf + 1);
   }

   /**
    * Returns the stored value, or def when nothing is stored. Reading never stores plain defaults,
    * but a missing ConfigSection default is put in place so later calls see that same instance.
    */
   public Object getOrSetValue(String path, Object def)
   {
      ConfigSection section = this.getOrCreateSection(path);
      Object value;
      if (section == this)
      {
         value = this.values.get(path);
      }
      else
      {
         value = section.getOrSetValue(this.stripFirstKey(path), def);
      }

      if (value == null && def instanceof ConfigSection)
      {
         this.values.put(path, def);
      }

      return value != null ? value : def;
   }

   public Object getValue(String path)
   {
      // Uses the parent's value at the same path as the default, so lookups fall through the whole
      // chain of parents.
      return this.getOrSetValue(path, this.getParentDefault(path));
   }

   public Object getParentDefault(String path)
   {
      return this.parent == null ? null : this.parent.getValue(path);
   }

   /**
    * A Map value is first wrapped as a section linked to the parent's matching section. Storing
    * null removes the key instead of keeping a null entry.
    */
   public void setValue(String path, Object value)
   {
      if (value instanceof Map)
      {
         value = new ConfigSection((Map) value, this.parent == null ? null : this.parent.getSection(path));
      }

      ConfigSection section = this.getOrCreateSection(path);
      if (section == this)
      {
         if (value == null)
         {
            this.values.remove(path);
         }
         else
         {
            this.values.put(path, value);
         }
      }
      else
      {
         section.setValue(this.stripFirstKey(path), value);
      }

   }

   /**
    * Builds a candidate section whose own parent is the parent's value when that is a section. The
    * candidate is kept only if nothing is stored yet; otherwise it is discarded and the existing
    * value is cast.
    */
   public ConfigSection getSection(String path)
   {
      Object o = this.getParentDefault(path);
      return (ConfigSection) this.getOrSetValue(path, new ConfigSection(o instanceof ConfigSection ? (ConfigSection) o : this.parent == null ? null : this.parent.getSection(path)));
   }

   public Collection getKeys()
   {
      // Returns a copy, so the caller can change the collection without touching this section.
      return new LinkedHashSet(this.values.keySet());
   }

   public int getInt(String path, int def)
   {
      Object o = this.getOrSetValue(path, Integer.valueOf(def));
      // A stored value of another type yields def. For example, a stored "5" String gives def, not
      // 5.
      return o instanceof Number ? ((Number) o).intValue() : def;
   }

   public long getLong(String path, long def)
   {
      Object o = this.getOrSetValue(path, Long.valueOf(def));
      return o instanceof Number ? ((Number) o).longValue() : def;
   }

   public boolean getBoolean(String path)
   {
      Object o = this.getParentDefault(path);
      // Falls back to the parent's Boolean when there is one, otherwise false.
      return this.getBoolean(path, o instanceof Boolean ? ((Boolean) o).booleanValue() : false);
   }

   public boolean getBoolean(String path, boolean def)
   {
      Object o = this.getOrSetValue(path, Boolean.valueOf(def));
      return o instanceof Boolean ? ((Boolean) o).booleanValue() : def;
   }

   public String getString(String path)
   {
      Object o = this.getParentDefault(path);
      // Falls back to the parent's String when there is one, otherwise strings[1].
      return this.getString(path, o instanceof String ? (String) o : strings[1]);
   }

   public String getString(String path, String def)
   {
      Object o = this.getOrSetValue(path, def);
      return o instanceof String ? (String) o : def;
   }

   public List getStringList(String path)
   {
      // Keeps only String elements, so [ "a", 1, "b" ] gives [ "a", "b" ].
      List list = this.getList(path);
      Collection found = new ArrayList();
      Iterator iterator = list.iterator();

      while (iterator.hasNext())
      {
         Object o = iterator.next();
         if (o instanceof String)
         {
            found.add((String) o);
         }
      }

      return (List) found;
   }

   public List getList(String path)
   {
      Object o = this.getParentDefault(path);
      // Falls back to the parent's List when there is one, otherwise the shared immutable empty
      // list.
      return this.getList(path, o instanceof List ? (List) o : Collections.EMPTY_LIST);
   }

   public List getList(String path, List def)
   {
      Object o = this.getOrSetValue(path, def);
      return o instanceof List ? (List) o : def;
   }

   private static final void initStrings()
   {
      strings = new String[] {StringDecoder.decode("", 1551259420), StringDecoder.decode("", 1970242019)};
   }
}
