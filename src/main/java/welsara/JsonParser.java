package welsara;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/** Reads a JSON object from text; text that is not JSON fails with an unchecked exception. */
final class JsonParser {
   public final JSONObject parse(String text) {
      try {
         return (JSONObject) new JSONParser().parse(text);
      } catch (ParseException e) {
         throw new IllegalArgumentException(e);
      }
   }
}
