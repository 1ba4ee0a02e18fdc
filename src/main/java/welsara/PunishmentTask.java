package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A notice that goes out a moment after it is started, unless it is cancelled first because a newer one replaces it:
 * then its text is broadcast to the senders that hold the permission of its key.
 */
final class PunishmentTask extends BaseTask {
   /** Two seconds, in server ticks. */
   private static final long DELAY = 40L;
   @Nullable
   private final CharSequence message;
   @NotNull
   private final String key;
   private final boolean verboseOnly;
   private volatile boolean cancelled;

   PunishmentTask(@NotNull PluginBridge plugin, @Nullable CharSequence message, @NotNull String key, boolean verboseOnly) {
      super(plugin);
      this.message = message;
      this.key = key;
      this.verboseOnly = verboseOnly;
   }

   public final void start() {
      this.plugin.runAsyncLater(this, DELAY);
   }

   public final void cancel() {
      this.cancelled = true;
   }

   @Override
   public void run() {
      CharSequence text = this.message;
      if (!this.cancelled && text != null) {
         ((HostInfo)this.plugin.getPlugin(HostInfo.class)).broadcast(null, text, this.key, this.verboseOnly);
      }
   }
}
