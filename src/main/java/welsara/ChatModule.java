package welsara;

import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The chat module: the server-wide chat switch, the check of chat against the cached mutes ({@link DatabaseSession#getCache()},
 * filled when a player joins, see {@link #updatePlayer}), the handling of a blocked chat message, and the text of a
 * punishment's own template.
 */
final class ChatModule extends Feature {
   private volatile boolean enabled = true;

   public ChatModule(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   /** Whether chat is open. */
   public final boolean isEnabled() {
      return this.enabled;
   }

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * Whether chat is closed to the sender: the chat switch is off. No code names a permission that passes the closed
    * chat, so it is closed to every player.
    */
   public final boolean isExempt(@NotNull PlatformSender sender) {
      return !this.enabled;
   }

   /** The cached mute that holds for the player's UUID or address now, if any; one that no longer holds leaves the cache. */
   @Nullable
   public final Punishment getActiveChatPunishment(@NotNull String uuid, @Nullable String address, @Nullable String server) {
      if (!IdentifierUtils.isUuid(uuid)) {
         return null;
      } else {
         Map<UUID, Punishment> mutes = DatabaseSession.mutes().getMap();
         UUID key = UUID.fromString(uuid);
         Punishment mute = mutes.get(key);
         if (mute == null) {
            return null;
         } else if (mute.appliesTo(uuid, address, System.currentTimeMillis())) {
            return mute;
         } else {
            mutes.remove(key, mute);
            return null;
         }
      }
   }

   /** What blocks a chat message or command: this module. */
   @NotNull
   public final ChatModule getPunishmentHandler() {
      return this;
   }

   /** Blocks the chat message or command of the event and tells the sender why: the mute, or that chat is closed. */
   public final void handle(@NotNull Object event, @NotNull PlatformSender sender, @NotNull String message, @Nullable Punishment punishment) {
      BukkitHelper.disallowLogin(BukkitHelper.INSTANCE, event, message, null, true, null, 20, null);
      if (punishment == null) {
         BaseTask.send(sender, Message.MESSAGE_BLOCKED);
      } else {
         this.plugin.runAsync(() -> {
            BatchWriter writer = (BatchWriter)this.plugin.getPlugin(BatchWriter.class);

            try {
               DatabaseSession session = writer.openSession(false);

               try {
                  BaseTask.send(sender, ((HostInfo)this.plugin.getPlugin(HostInfo.class)).buildMessage(punishment, sender, session));
               } finally {
                  session.close();
               }
            } catch (Exception e) {
               writer.handleError(e);
            }
         });
      }
   }

   /**
    * The message text of the punishment's own template ({@link PunishmentManager#findByPacket}, by its kind and
    * template code) for the step {@code index} of its ladder, else the template's own, or null when the caller's
    * default text applies. No caller gives {@code last} (always -1).
    */
   @Nullable
   public final CharSequence getMessage(@NotNull Punishment punishment, @Nullable DatabaseSession manager, int index, int last) {
      PunishmentTemplate template = ((Config) this.plugin.getPlugin(Config.class)).getTemplates().findByPacket(punishment);
      return template != null ? template.getData().getMessage(index) : null;
   }

   /** Refreshes the player's cached mute for the server they are on; a player joining calls it. */
   public final void updatePlayer(@NotNull String name, @NotNull String uuid, @Nullable String address, @Nullable String server) {
      new ActionTask(this.plugin, name, uuid, address, server).run();
   }
}
