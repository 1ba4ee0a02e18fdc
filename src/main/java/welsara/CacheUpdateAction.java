package welsara;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

final class CacheUpdateAction extends Action implements Consumer {
   protected final ActionTask target;
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public Object apply(Object viewer) {
      this.updateCache((BanManager)viewer);
      return EmptyMarker.instance;
   }

   public final void updateCache(@NotNull BanManager manager) {
      String extra = this.target.getExtra();
      if (extra == null) {
         // Use the server of the online player whose UUID matches the subject
         BaseTask task = (BaseTask)this.target;
         String subject = this.target.getSubject();
         PlatformSender found = null;
         for (PlatformSender it : task.getServer().getSessions()) {
            Checks.checkNotNullExpressionValue(it, strings[0]);
            if (Checks.areEqual(it.getUuid(), subject)) {
               found = it;
               break;
            }
         }

         extra = found != null ? found.getServerName() : null;
      }

      String server = extra;
      if (server == null) {
         BaseTask task = (BaseTask)this.target;
         server = task.getPlugin().getSettings().getServerName();
      }

      Punishment punishment = BanManager.findPunishment$default(manager, this.target.getSubject(), this.target.getDetail(), BanType.MUTE, server, false, false, 48, null);
      Config config = manager.getConfig();
      if (config.isDebugLevel((byte)3)) {
         config.debug(strings[1] + this.target.getSubject() + strings[2] + server + strings[3] + punishment);
      }

      if (punishment != null) {
         manager.getCache().put(this.target.getSubject(), punishment);
      } else {
         manager.getCache().getMap().remove(UUID.fromString(this.target.getSubject()));
      }

   }

   CacheUpdateAction(ActionTask target) {
      super(1);
      this.target = target;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1958077502), StringDecoder.decode("", -1015871303), StringDecoder.decode("", 119617508), StringDecoder.decode("", -500580252)};
   }
}
