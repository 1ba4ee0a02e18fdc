package welsara;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class PatternMatcher implements Serializable {
   private final Pattern pattern;
   protected static final PatternCompanion companion;
   
   public final boolean matches(@NotNull CharSequence input) {
      Checks.checkNotNullParameter(input, strings[2]);
      return this.pattern.matcher(input).matches();
   }

   public final boolean matches2(@NotNull CharSequence input) {
      return this.matches(input);
   }
   
   public final String replace(@NotNull CharSequence input, @NotNull String replacement) {
      Checks.checkNotNullParameter(input, strings[11]);
      Checks.checkNotNullParameter(replacement, strings[12]);
      Matcher matcher = this.pattern.matcher(input);
      String result = matcher.replaceAll(replacement);
      Checks.checkNotNullValue((Object) result, strings[13]);
      return result;
   }
   
   public final String replaceFirst(@NotNull CharSequence input, @NotNull String replacement) {
      Checks.checkNotNullParameter(input, strings[17]);
      Checks.checkNotNullParameter(replacement, strings[18]);
      Matcher matcher = this.pattern.matcher(input);
      String result = matcher.replaceFirst(replacement);
      Checks.checkNotNullValue((Object) result, strings[19]);
      return result;
   }

   public final String replaceFirst2(@NotNull CharSequence input, @NotNull String replacement) {
      return this.replaceFirst(input, replacement);
   }
   
   public final List split(@NotNull CharSequence input, int limit) {
      Checks.checkNotNullParameter(input, strings[20]);
      boolean validLimit = limit >= 0;
      if (!validLimit) {
         String message = strings[21] + limit + '.';
         throw new IllegalArgumentException(message.toString());
      } else {
         Matcher matcher = this.pattern.matcher(input);
         if (matcher.find() && limit != 1) {
            ArrayList parts = new ArrayList(limit > 0 ? RangeUtils.coerceAtMost(limit, 10) : 10);
            int lastEnd = 0;
            int maxParts = limit - 1;

            do {
               int start = matcher.start();
               String part = input.subSequence(lastEnd, start).toString();
               parts.add(part);
               lastEnd = matcher.end();
            } while((maxParts < 0 || parts.size() != maxParts) && matcher.find());

            int length = input.length();
            String rest = input.subSequence(lastEnd, length).toString();
            parts.add(rest);
            return (List)parts;
         } else {
            return ListFactory.listOf(input.toString());
         }
      }
   }
   
   @Override
   public String toString() {
      String text = this.pattern.toString();
      Checks.checkNotNullValue((Object) text, strings[22]);
      return text;
   }
   
   public final Pattern getPattern() {
      return this.pattern;
   }
   
   private final Object writeReplace() {
      String source = this.pattern.pattern();
      Checks.checkNotNullValue((Object) source, strings[23]);
      return new SerializedPattern(source, this.pattern.flags());
   }
   
   public PatternMatcher(@NotNull Pattern pattern) {
      Checks.checkNotNullParameter(pattern, strings[24]);
      this.pattern = pattern;
   }
   
   public PatternMatcher(@NotNull String pattern) {
      this(compile(pattern));
   }
   
   // Validates and compiles the pattern before delegating to the Pattern constructor
   private static Pattern compile(String pattern) {
		Checks.checkNotNullParameter(pattern, strings[25]);
		Pattern compiledPattern = Pattern.compile(pattern);
		Checks.checkNotNullValue(compiledPattern, strings[26]);
		return compiledPattern;
	}
   

   private static String[] strings;
   static {
	   initStrings();
	   companion = new PatternCompanion(null);
   }
   private static final void initStrings(){
	  strings = new String[]{StringDecoder.decode("", 1467658211)
      ,StringDecoder.decode("", -2044838412)
			,StringDecoder.decode("", -1736116936)
			,StringDecoder.decode("", -572005004)
			,StringDecoder.decode("", -668318175)
			,StringDecoder.decode("", -1476174274)
			,StringDecoder.decode("", 1879060687)
			,StringDecoder.decode("", 2051122077)
			,StringDecoder.decode("", -2102307111)
			,StringDecoder.decode("", 1890439560)
			,StringDecoder.decode("", 564463302)
			,StringDecoder.decode("", -1321381231)
			,StringDecoder.decode("", -303674585)
			,StringDecoder.decode("", -1104615572)
			,StringDecoder.decode("", 359113304)
			,StringDecoder.decode("", 365968623)
			,StringDecoder.decode("", -455032905)
			,StringDecoder.decode("", -991195022)
			,StringDecoder.decode("", -272691133)
			,StringDecoder.decode("", -860892502)
			,StringDecoder.decode("", -426489157)
			,StringDecoder.decode("", 303965668)
			,StringDecoder.decode("", -588022616)
			,StringDecoder.decode("", -107710617)
			,StringDecoder.decode("", 134505371)
			,StringDecoder.decode("", -1951552545)
			,StringDecoder.decode("", 868530801)
			,StringDecoder.decode("", 2145531540)
			,StringDecoder.decode("", 1814393581)
			,StringDecoder.decode("", 1919914542)
			,StringDecoder.decode("", 1968740071)
			,StringDecoder.decode("", 859998686)
			,StringDecoder.decode("", -604647273)
	};
	}

}
