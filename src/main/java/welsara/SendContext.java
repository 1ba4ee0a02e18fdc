/*
 * An immutable bundle of a punishment handler, an optional target and source, message text and
 * delivery flags, run as a task. Running it hands a SendContextAction built on this object to each
 * recipient. A second constructor fills defaults for the last four values according to a bit mask,
 * then delegates to the main constructor.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SendContext extends BaseTask {

   @Override
   public void run() {
      getRecipients().forEach((Consumer)(new SendContextAction(this)));
   }

   /**
    * Stores every argument as given; the nullable ones may stay null, and no value is checked.
    */
   public SendContext(@NotNull Punishment handler, boolean silent, @Nullable PlatformSender target, @Nullable ResolvedPlayer source, @NotNull CharSequence text, @NotNull PluginBridge plugin, @Nullable PlatformSender fallback, boolean required, boolean hidden, int priority) {
      super(plugin);
      this.handler = handler;
      this.silent = silent;
      this.target = target;
      this.source = source;
      this.text = text;
      this.fallback = fallback;
      this.required = required;
      this.hidden = hidden;
      this.priority = priority;
   }

   // Replaces the arguments flagged in mask with their default values.
   public SendContext(Punishment handler, boolean silent, PlatformSender target, ResolvedPlayer source, CharSequence text, PluginBridge plugin, PlatformSender fallback, boolean required, boolean hidden, int priority, int mask, DefaultConstructorMarker marker) {
      // Bit 0x40 takes the fallback from BaseTask.context.defaultSender(), 0x80 forces required to
      // true, 0x100 takes hidden from handler.isSilent(), and 0x200 sets priority to -1. For
      // example, mask 0x240 uses the default sender and priority -1, and keeps the passed required
      // and hidden. Unset bits pass the caller's value through unchanged.
      this(handler, silent, target, source, text, plugin,
            (mask & 0x40) != 0 ? (PlatformSender) BaseTask.context.defaultSender().get() : fallback,
            (mask & 0x80) != 0 || required,
            (mask & 0x100) != 0 ? handler.isSilent() : hidden,
            (mask & 0x200) != 0 ? -1 : priority);
   }

   public final Punishment getHandler() {
      return this.handler;
   }

   public final boolean isSilent() {
      return this.silent;
   }

   public final PlatformSender getTarget() {
      return this.target;
   }

   public final ResolvedPlayer getSource() {
      return this.source;
   }

   public final CharSequence getText() {
      return this.text;
   }

   public final PlatformSender getFallback() {
      return this.fallback;
   }

   public final boolean isRequired() {
      return this.required;
   }

   public final boolean isHidden() {
      return this.hidden;
   }

   public final int getPriority() {
      return this.priority;
   }

   @NotNull
   private final Punishment handler;
   private final boolean silent;
   @Nullable
   private final PlatformSender target;
   @Nullable
   private final ResolvedPlayer source;
   @NotNull
   private final CharSequence text;
   @Nullable
   private final PlatformSender fallback;
   private final boolean required;
   private final boolean hidden;
   private final int priority;
   protected static final SendContextCompanion Companion = new SendContextCompanion(null);
}
