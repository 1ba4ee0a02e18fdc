package welsara;

import org.json.simple.JSONObject;

/** A JSON object (json-simple's map form), as the JSON readers of the plugin build it. */
class JsonMap extends JSONObject {
   /** The object as JSON text. */
   public final String describe() {
      return this.toJSONString();
   }
}
