/*
 * Refreshes one player's cached mute when run against a database session. The server name comes
 * from the task, else from the online session with the same UUID, else from the plugin settings.
 * That name scopes the mute lookup, and the result either replaces the cache entry or removes it.
 */
package welsara;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

final class CacheUpdateAction extends Action implements Consumer {
   protected final ActionTask target;
   private static String[] strings;

   static {
      initStrings();
   }

   /**
    * Adapts the generic consumer call; the argument must be a DatabaseSession or the cast throws.
    */
   @Override
   public Object apply(Object viewer) {
      this.updateCache((DatabaseSession)viewer);
      return EmptyMarker.instance;
   }

   public final void updateCache(@NotNull DatabaseSession manager) {
      String extra = this.target.getServerName();
      if (extra == null) {
         // Use the server of the online player whose UUID matches the subject
         BaseTask task = (BaseTask)this.target;
         String subject = this.target.getUuid();
         PlatformSender found = null;
         // The scan stops at the first session whose UUID equals the subject; when none matches,
         // found stays null and the settings fallback below applies.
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

      Punishment punishment = DatabaseSession.findPunishment$default(manager, this.target.getUuid(), this.target.getAddress(), BanType.MUTE, server, false, false, 48, null);
      Config config = manager.getConfig();
      if (config.isDebugLevel((byte)3)) {
         config.debug(strings[1] + this.target.getUuid() + strings[2] + server + strings[3] + punishment);
      }

      if (punishment != null) {
         manager.getCache().put(this.target.getUuid(), punishment);
      } else {
         // With no mute found, any stale entry is dropped; UUID.fromString throws
         // IllegalArgumentException if the stored id is not a valid UUID string.
         manager.getCache().getMap().remove(UUID.fromString(this.target.getUuid()));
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
