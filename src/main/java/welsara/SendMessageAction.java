/*
 * Sends a punishment notice to a target. The notify template is filled first from the entry, then
 * from tag, target, suffix and kind, and finally strings[0] is replaced by the tag before the
 * session's notifier delivers the text.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class SendMessageAction extends Action implements Consumer {
   protected final Punishment entry;
   protected final String tag;
   protected final String target;
   protected final String suffix;
   protected final String kind;
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public Object apply(Object cmdSender) {
      this.sendMessage((DatabaseSession)cmdSender);
      return EmptyMarker.instance;
   }

   public final void sendMessage(@NotNull DatabaseSession banManager) {
      // Order matters: punishment fields go in before the general placeholders, and the last
      // replacement runs on text that both earlier steps produced.
      String message = CharUtils.replaceAll(MessageFormatter.applyPlaceholders(MessageFormatter.applyPunishment(Message.PUNISHMENT_NOTIFY, this.entry), this.tag, this.tag, this.target, this.suffix, this.kind), new CharSequence[]{strings[0], this.tag});
      banManager.getNotifier().send(this.target, message, true);
   }

   SendMessageAction(Punishment entry, String tag, String target, String suffix, String kind) {
      super(1);
      this.entry = entry;
      this.tag = tag;
      this.target = target;
      this.suffix = suffix;
      this.kind = kind;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1921938017)};
   }
}
