package welsara;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class ConfigSectionSerializer implements JsonSerializer {
   protected final JsonStore delegate;

   ConfigSectionSerializer(JsonStore jsonStore2) {
      this.delegate = jsonStore2;
   }

   public JsonElement serializeSection(ConfigSection root, Type type, JsonSerializationContext ctx) {
      return ctx.serialize(root.values);
   }

   public JsonElement serialize(Object value, Type type, JsonSerializationContext ctx) {
      return this.serializeSection((ConfigSection)value, type, ctx);
   }
}
