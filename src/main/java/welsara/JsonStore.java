package welsara;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;

class JsonStore extends ConfigSerializer {
   private final Gson gson;

   @Override
   public void write(ConfigSection section, Writer writer) {
      this.gson.toJson(section.values, writer);
   }

   @Override
   public ConfigSection read(Reader reader) {
      return this.readOrDefault(reader, null);
   }

   @Override
   public ConfigSection readOrDefault(Reader reader, ConfigSection parent) {
      LinkedHashMap map = this.gson.fromJson(reader, LinkedHashMap.class);
      if (map == null) {
         map = new LinkedHashMap();
      }

      return new ConfigSection(map, parent);
   }

   @Override
   public ConfigSection parse(String text) {
      return this.parseOrDefault(text, null);
   }

   @Override
   public ConfigSection parseOrDefault(String text, ConfigSection parent) {
      LinkedHashMap map = this.gson.fromJson(text, LinkedHashMap.class);
      if (map == null) {
         map = new LinkedHashMap();
      }

      return new ConfigSection(map, parent);
   }

   JsonStore() {
      this.gson = (new GsonBuilder()).serializeNulls().setPrettyPrinting().registerTypeAdapter(ConfigSection.class, new SectionSerializer(this)).create();
   }
}
