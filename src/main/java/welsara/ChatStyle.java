package welsara;


/** The colors and formats of the plugin's own texts, each written as its '§' color code. */
enum ChatStyle {
   PRIMARY('c'),
   TEXT('7'),
   HIGHLIGHT('6'),
   ACCENT('4'),
   EMPHASIS('l'),
   RESET('r');

   private final String code;

   ChatStyle(char code) {
      this.code = "§" + code;
   }

   /** The text without its '§' color codes. */
   public static String stripColor(String text) {
      return text.replaceAll("(?i)§[0-9a-fk-orx]", "");
   }

   @Override
   public String toString() {
      return this.code;
   }
}
