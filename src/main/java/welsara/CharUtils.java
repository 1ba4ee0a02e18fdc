package welsara;

/** Text functions: a text in a color, color codes, and placeholders replaced in pairs. */
class CharUtils {
   public static String colorize(ChatStyle color, String text) {
      return color + text;
   }

   public static String colored(ChatStyle color, String text) {
      return colorize(color, text);
   }

   public static boolean containsColorCodes(String text) {
      return !ChatStyle.stripColor(text).equals(text);
   }

   public static String stripColorCodes(String text) {
      return ChatStyle.stripColor(text);
   }

   /** The text with each placeholder replaced by the value that follows it in the pairs. */
   public static String replaceAll(CharSequence text, CharSequence[] pairs) {
      String result = text.toString();
      for (int i = 0; i + 1 < pairs.length; i += 2) {
         result = KeyReplacer.replace(result, pairs[i], pairs[i + 1]);
      }
      return result;
   }

   public static String join(CharSequence text, CharSequence[] pairs) {
      return replaceAll(text, pairs);
   }
}
