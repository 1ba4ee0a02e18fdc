package welsara;

import org.jetbrains.annotations.Nullable;

final class SqlLikeUtils {
   public final boolean isNonNullEqual(@Nullable String first, @Nullable String second) {
      boolean equal;
      if (first != null) {
         equal = Checks.areEqual(first, second);
      } else {
         equal = false;
      }

      return equal;
   }

   public final boolean matchesLike(boolean enabled, @Nullable String pattern, @Nullable String value, boolean allowWildcards) {
      if (enabled && value != null && pattern != null) {
         if (!Checks.areEqual(value, pattern)) {
            if (!allowWildcards) {
               return false;
            }

            // Match the value against the LIKE pattern converted to a regular expression
            CharSequence input = value;
            PatternMatcher matcher = new PatternMatcher(KeyReplacer.INSTANCE.replace(pattern, strings[0], strings[1]));
            if (!matcher.matches(input)) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   public final boolean containsLikeWildcard(@Nullable String text) {
      boolean hasWildcard;
      if (text != null && (StringUtils.contains(text, '%', false, 2, null) || StringUtils.contains(text, '_', false, 2, null))) {
         hasWildcard = true;
      } else {
         hasWildcard = false;
      }

      return hasWildcard;
   }

   private SqlLikeUtils() {
   }

   public SqlLikeUtils(DefaultConstructorMarker marker) {
      this();
   }
   

   private static String[] strings;
   static {
	   initStrings();
   }
   private static final void initStrings(){
	
	  strings = new String[]{StringDecoder.decode("", 1235885906)
      ,StringDecoder.decode("", 941824615)
			
	};
	}
}
