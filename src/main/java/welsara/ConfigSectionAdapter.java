/*
 * Exposes a ConfigSection through the ConfigNode interface by forwarding each lookup to the
 * section. set hands back the owning ProxyYamlConfiguration so calls can be chained. Child nodes
 * share the same owner and wrap the looked-up subsection.
 */
package welsara;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

class ConfigSectionAdapter implements ConfigNode {
   private final ProxyYamlConfiguration node;
   private final ConfigSection data;

   public ConfigSectionAdapter(ProxyYamlConfiguration node, ConfigSection data) {
      this.node = node;
      this.data = data;
   }

   @Override
   public Collection getValues(boolean deep) {
      // A missing section yields an empty list. The deep flag is ignored, and only the section's
      // keys are returned.
      if (this.data == null) {
         return Collections.emptyList();
      }

      return this.data.getKeys();
   }

   @Override
   public ConfigNode getChild(String path) {
      return new ConfigSectionAdapter(this.node, this.data.getSection(path));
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
      // A key whose stored value is null counts as absent.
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
      // Values are read as a list of strings.
      return this.data.getStringList(path);
   }
}
