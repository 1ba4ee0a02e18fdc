package welsara;

/** {@link SendContext} (the punishment's notice to the players online) under the name the punish command makes it by. */
final class Dispatch implements Runnable {
   private final SendContext context;

   Dispatch(Punishment handler, boolean silent, PlatformSender target, ResolvedPlayer source, CharSequence text, PluginBridge plugin, PlatformSender fallback, boolean required, boolean hidden, int priority, int mask, DefaultConstructorMarker marker) {
      this.context = new SendContext(handler, silent, target, source, text, plugin, fallback, required, hidden, priority, mask, marker);
   }

   @Override
   public void run() {
      this.context.run();
   }
}
