package welsara;

import org.jetbrains.annotations.NotNull;

final class PlaceholderMatch {
   private final String name;
   private final String text;
   private final String value;
   private final boolean found;
   
   public final String getName() {
      return this.name;
   }
   
   public final String getText() {
      return this.text;
   }
   
   public final String getValue() {
      return this.value;
   }
   
   public final boolean isFound() {
      return this.found;
   }
   
   public PlaceholderMatch(@NotNull String name, @NotNull String text, @NotNull String value, boolean found) {
      this.name = name;
      this.text = text;
      this.value = value;
      this.found = found;
   }
   
   // Applies the default values for the parameters whose bits are set in the mask
   public PlaceholderMatch(String name, String text, String value, boolean found, int mask, DefaultConstructorMarker marker) {
      this(name, text, (mask & 4) != 0 ? strings[0] : value, (mask & 8) != 0 ? false : found);
   }

   private static String[] strings;
   static {
	   initStrings();
   }
   private static final void initStrings(){
	  strings = new String[]{StringDecoder.decode("", 1525636775)
	};
	}
}
