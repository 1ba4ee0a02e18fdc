package welsara;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/** json-simple's JSON reader, giving objects as {@link JsonMap} and arrays as {@link ComponentArray}. */
final class JsonTextParser extends JSONParser {
   private static final ContainerFactory CONTAINERS = new ContainerFactory() {
      @Override
      public Map createObjectContainer() {
         return new JsonMap();
      }

      @Override
      public List creatArrayContainer() {
         return new ComponentArray();
      }
   };

   /** The JSON value of the text; text that is not JSON fails with an unchecked exception. */
   @Override
   public Object parse(String text) {
      try {
         return this.parse(text, CONTAINERS);
      } catch (ParseException e) {
         throw new IllegalArgumentException(e);
      }
   }

   @Override
   public Object parse(Reader in) throws IOException, ParseException {
      return this.parse(in, CONTAINERS);
   }
}
