package welsara;

/** The main color of the plugin's texts, read as a field. */
final class MessageColors {
   static final ChatStyle primary = ChatStyle.PRIMARY;

   private MessageColors() {
   }
}
