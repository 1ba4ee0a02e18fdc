package welsara;

/** The main color of the plugin's texts, read as a field. */
final class MessageColors {
   static final ChatColor2 primary = ChatColor2.PRIMARY;

   private MessageColors() {
   }
}
