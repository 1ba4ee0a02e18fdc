package welsara;

import java.io.Serializable;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

final class SerializedPattern implements Serializable {
   private final String patternText;
   private final int flags;
   private static final long serialVersionUID = 0L;
   protected static final SerializedPatternCompanion companion;
   
   private final Object readResolve() {
      Pattern compiled = Pattern.compile(this.patternText, this.flags);
      Checks.checkNotNullValue(compiled, strings[0]);
      return new PatternMatcher(compiled);
   }
   
   public SerializedPattern(@NotNull String patternText, int flags) {
      Checks.checkNotNullParameter(patternText, strings[1]);
      this.patternText = patternText;
      this.flags = flags;
   }
   
   private static String[] strings;
   static {
	   initStrings();
	   companion = new SerializedPatternCompanion(null);
   }
   private static final void initStrings(){
	
	  strings = new String[]{StringDecoder.decode("", -1429638153)
			,StringDecoder.decode("", -1524804556)
	};
	}
}
