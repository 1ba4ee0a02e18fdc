package welsara;

/** Turns a text into what its sender gets, and fills the placeholders of a message. */
final class MessageFormatter {
   static final MessageFormatter INSTANCE = new MessageFormatter();

   private MessageFormatter() {
   }

   /** The coloured text for the sender, or null when it went to the player as JSON (hover and click parts). */
   public final String format(PlatformSender sender, String text) {
      return components.sendMessage(sender, components.applyHexColors(Message.colorize(text)));
   }

   public static String format(CharSequence text) {
      return Message.colorize(text);
   }

   public static String replace(CharSequence text, CharSequence placeholder, Object value) {
      return KeyReplacer.replace(text, placeholder, value);
   }

   /**
    * The text formatted as {@link #format(CharSequence)} does. No code shows a placeholder of the session's, so the
    * session adds nothing: this is the plainest reading of the name.
    */
   public static String format(CharSequence text, DatabaseSession manager) {
      return format(text);
   }

   /** The text with the placeholders of the punishment filled (see {@link HostInfo#formatCore}). */
   public static String format(CharSequence text, Punishment punishment) {
      return messenger().formatCore(punishment, text, System.currentTimeMillis(), null);
   }

   /** The text with the placeholders of the player (name, UUID, prefix, suffix) filled. */
   public static String format(CharSequence text, ResolvedPlayer player) {
      return messenger().applyPlaceholders(text.toString(), player.getName(), player.getUuid());
   }

   /** The text with the placeholders of the sender filled. */
   public static String format(CharSequence text, PlatformSender sender) {
      return messenger().formatFor(text, sender);
   }

   public static String withPunishment(CharSequence text, Punishment punishment) {
      return format(text, punishment);
   }

   public static String withPlayer(CharSequence text, ResolvedPlayer player) {
      return format(text, player);
   }

   public static String applyPlaceholders(CharSequence text, PlatformSender sender) {
      return format(text, sender);
   }

   /** {@link #withPunishment} under the name the staff notice of a refused login uses. */
   public static String applyPunishment(CharSequence text, Punishment punishment) {
      return format(text, punishment);
   }

   /**
    * The text with the placeholders of a player seen at login filled: the shown name, the UUID (and through it the
    * prefix and suffix, see {@link HostInfo#applyPlaceholders}) and the server ({@link HostInfo#applyServer}). The
    * address and the plain name have no placeholder in the code: the helper that held theirs is lost.
    */
   public static String applyPlaceholders(CharSequence text, CharSequence name, CharSequence displayName, String uuid, String ip, String server) {
      HostInfo messenger = messenger();
      return messenger.applyServer(messenger.applyPlaceholders(text.toString(), String.valueOf(displayName), uuid), server);
   }

   private static HostInfo messenger() {
      return (HostInfo) PluginState.getPlugin().getPlugin(HostInfo.class);
   }

   /** Builds the chat components of the texts: hex colours and the hover and click placeholders. */
   private static final ComponentFormatter components = new ComponentFormatter((DefaultConstructorMarker) null);
}
