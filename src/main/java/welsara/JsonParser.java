package welsara;

import org.json.simple.JSONObject;

/** Reads a JSON object from text, as {@link JsonTextParser} does. */
final class JsonParser {
   public final JSONObject parse(String text) {
      return (JSONObject) new JsonTextParser().parse(text);
   }
}
