package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * HostInfo's countdown: a moment after it is started, unless cancelled first (a newer countdown or a reset), it sends
 * its message under its key as {@link HostInfo#sendDelayed} does for the same key, message and flag. No code gives the
 * length of the wait.
 */
final class PunishmentTask extends BaseTask {
   /** The wait, in server ticks: no caller gives one. */
   private static final long DELAY = 40L;
   @Nullable
   private final CharSequence message;
   @NotNull
   private final String key;
   private final boolean flag;
   private volatile boolean cancelled;

   PunishmentTask(@NotNull PluginBridge plugin, @Nullable CharSequence message, @NotNull String key, boolean flag) {
      super(plugin);
      this.message = message;
      this.key = key;
      this.flag = flag;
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
         this.notifier().sendDelayed(this.key, text, this.flag);
      }
   }
}
