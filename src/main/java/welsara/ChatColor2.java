package welsara;

import java.util.regex.Pattern;

/** The colors and formats of the plugin's own texts, each written as its '§' color code. */
enum ChatColor2 {
   PRIMARY('c'),
   TEXT('7'),
   HIGHLIGHT('6'),
   ACCENT('4'),
   EMPHASIS('l'),
   RESET('r');

   private static final Pattern CODES = Pattern.compile("(?i)§[0-9A-FK-ORX]");
   private final String code;

   ChatColor2(char code) {
      this.code = "§" + code;
   }

   /** The text without its '§' color codes. */
   public static String stripColor(String text) {
      return CODES.matcher(text).replaceAll("");
   }

   @Override
   public String toString() {
      return this.code;
   }
}
