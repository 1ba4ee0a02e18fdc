package welsara;

/**
 * The plugin's message catalogue: each constant is a text of the messages file, found under its key, and reads as
 * its current text.
 */
enum Message implements CharSequence {
   ADDED,
   ALREADY_LISTED,
   BAD_DURATION,
   BROADCAST,
   BROADCAST_COUNT,
   BROADCAST_FOOTER,
   BROADCAST_NO_REASON,
   CHAT_CLEARED,
   CONNECTING,
   CONNECT_ERROR,
   DENIAL_NOTICE,
   EMPTY_MESSAGE,
   FIRST_MESSAGE,
   FORMAT,
   HISTORY_COUNT,
   INVALID_TARGET,
   KEY,
   LINKED_DENIAL,
   LINKED_NOTICE,
   LIST_ENTRY,
   LOAD_ERROR("%dd %dh %dm %ds"),
   LOCKED,
   MESSAGE_BLOCKED,
   NO_PERMISSION,
   NOT_ALLOWED,
   NOT_FOUND,
   NOT_LISTED,
   NOT_PUNISHABLE,
   PERMISSION_SUFFIX,
   PLAYER_NOT_FOUND,
   PLAYER_ONLY,
   PUNISHMENT_NOTIFY,
   PUNISH_NOTICE,
   PUNISH_SUBTITLE,
   RECENTLY_PUNISHED,
   REMOVED,
   SECOND_MESSAGE,
   SILENT_FLAG_SUFFIX,
   TARGET_EXEMPT,
   TOGGLE_ADDED,
   TOGGLE_DISABLED,
   TOGGLE_ENABLED,
   TOGGLE_REMOVED,
   UNAVAILABLE,
   UNKNOWN_DIALECT,
   USAGE,
   configNotice,
   dateFormat("yyyy-MM-dd HH:mm"),
   expired,
   footer,
   historyEntry,
   historyHeader,
   no,
   none,
   notAvailable,
   noteEmptyMessage,
   noteMessage,
   permanent,
   permanentMessage,
   prefix,
   statusMessage,
   storageNotice,
   temporaryMessage,
   yes;

   public final String key;
   public CharSequence value;

   Message() {
      this.key = this.name();
      this.value = this.key;
   }

   /** A text that the code reads as a pattern (of a duration, of a date) gets a working default. */
   Message(String value) {
      this.key = this.name();
      this.value = value;
   }

   public static Message[] all() {
      return values();
   }

   public static Message of(String key) {
      return valueOf(key);
   }

   /** The text with its '&' colour codes made '§' codes: a '&' before a colour or format character. */
   public static String colorize(CharSequence text) {
      char[] chars = text.toString().toCharArray();
      for (int i = 0; i + 1 < chars.length; i++) {
         if (chars[i] == '&' && "0123456789AaBbCcDdEeFfKkLlMmNnOoRrXx".indexOf(chars[i + 1]) >= 0) {
            chars[i] = '§';
            chars[i + 1] = Character.toLowerCase(chars[i + 1]);
         }
      }
      return new String(chars);
   }

   public static String format(String text) {
      return colorize(text);
   }

   public static String wrap(String text) {
      return colorize(text);
   }

   public final void setValue(CharSequence value) {
      this.value = value;
   }

   public final String replaceText(CharSequence placeholder, String text) {
      return KeyReplacer.replace(this.value, placeholder, text);
   }

   public final String format(String placeholder, Object value) {
      return KeyReplacer.replace(this.value, placeholder, value);
   }

   public final String with(String placeholder, Object value) {
      return KeyReplacer.replace(this.value, placeholder, value);
   }

   public final String replace(String placeholder, Object value) {
      return KeyReplacer.replace(this.value, placeholder, value);
   }

   @Override
   public int length() {
      return this.value.length();
   }

   @Override
   public char charAt(int index) {
      return this.value.charAt(index);
   }

   @Override
   public CharSequence subSequence(int start, int end) {
      return this.value.subSequence(start, end);
   }

   @Override
   public String toString() {
      return this.value.toString();
   }
}
