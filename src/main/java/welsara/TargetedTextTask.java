/*
 * A task carrying a punishment and a piece of text. Running it hands a TargetedTextAction built on
 * this task to each recipient from getRecipients.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

public final class TargetedTextTask extends BaseTask {

   @Override
   public void run() {
      getRecipients().forEach((Consumer)(new TargetedTextAction(this)));
   }

   /**
    * Both values are stored as given and never change afterwards.
    */
   public TargetedTextTask(@NotNull PluginBridge plugin, @NotNull Punishment target, @NotNull CharSequence text) {
      super(plugin);
      this.target = target;
      this.text = text;
   }

   @NotNull
   public final Punishment getTarget() {
      return this.target;
   }

   @NotNull
   public final CharSequence getText() {
      return this.text;
   }

   @NotNull
   private final Punishment target;
   @NotNull
   private final CharSequence text;
}
