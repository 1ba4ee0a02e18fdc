/*
 * A task that sends a message unless the notifier reports a duplicate for its normalized name
 * under kind 2. When it sends, the message goes to a target named by a fixed string. Then, if
 * notify is set and there are recipients, each recipient gets a SendTaskAction built on this task.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

public final class SendTask extends BaseTask {

   @Override
   public void run() {
      // The name is normalized before the check, so names that normalize alike count as the same.
      // On a duplicate, nothing is sent and no action runs.
      if(!notifier().isDuplicate((byte)2, IdentifierUtils.normalize(this.name))) {
         notifier().sendToTarget(this.message, strings[0]);
         // Recipients get the action only after the message has gone out, and only when the notify
         // flag was set at construction.
         if(this.notify && getRecipients().isNotEmpty()) {
            getRecipients().forEach((Consumer)(new SendTaskAction(this)));
         }
      }

   }

   public SendTask(@NotNull PluginBridge plugin, @NotNull String name, @NotNull CharSequence message, boolean notify) {
      super(plugin);
      this.name = name;
      this.message = message;
      this.notify = notify;
   }

   @NotNull
   public final String getName() {
      return this.name;
   }

   @NotNull
   public final CharSequence getMessage() {
      return this.message;
   }

   @NotNull
   private final String name;
   @NotNull
   private final CharSequence message;
   private final boolean notify;
   private static String[] strings;

   private static final void initStrings() {
      strings = new String[] {StringDecoder.decode("", -2006994470)};
   }

   static {
      initStrings();
   }
}
