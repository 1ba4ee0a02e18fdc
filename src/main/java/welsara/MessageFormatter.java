package welsara;

/** Turns a text into what its sender gets, and fills the placeholders of a message. */
final class MessageFormatter {
   static final MessageFormatter INSTANCE = new MessageFormatter();

   private MessageFormatter() {
   }

   /** The coloured text for the sender. */
   public final String format(CommandSender2 sender, String text) {
      return Message.colorize(text);
   }

   public static String format(CharSequence text) {
      return Message.colorize(text);
   }

   public static String replace(CharSequence text, CharSequence placeholder, Object value) {
      return LikeToRegex.replace(text, placeholder, value);
   }
}
