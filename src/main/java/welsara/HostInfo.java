/*
 * Provides the punishment feature's shared services: sending notices to online players filtered by
 * permission, deciding whether a player may be punished or is exempt, filling message templates
 * with a punishment's details, and reading dates from database rows. onEnable must run before the
 * rest, since it sets context, config, historyLoader and loginHandler, the templates and the
 * countdown task, and on status 0 also primaryId and secondaryId. Message text flows from
 * buildMessage or buildTemplatedMessage through formatCore, applyPlaceholders and formatFor, and
 * broadcast delivers finished text. The value of plugin.getStatus() (0, 1 or 2) selects which
 * permission hook answers permission, prefix and suffix questions.
 */
package welsara;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.NonNull;

import org.jetbrains.annotations.Nullable;

/**
 * Extends Feature, which supplies the plugin field used throughout and the reset and onEnable
 * hooks overridden here.
 */
class HostInfo extends Feature {
   /**
    * Maximum number of warning entries notifyPunishment loads for a joining player; assigned 512
    * in the static block.
    */
   protected static final int PAGE_SIZE;
   /**
    * The BatchWriter fetched in onEnable. It supplies the host port for broadcasts, the
    * availability check, database sessions and the error handler used by the catch blocks.
    */
   protected BatchWriter config;
   /**
    * Settings, logging and debug-level source, fetched and initialised in onEnable. It stays null
    * before then, which getTimezoneOffset checks for and the other methods do not.
    */
   protected Config context;
   /**
    * Service handle looked up only on status 0 by loadSystemUuids. While it is null, isAllowed
    * refuses every status-0 check, and reset sets it back to null.
    */
   protected @Nullable Object primaryId;
   /**
    * Looked up together with primaryId by loadSystemUuids.
    */
   protected @Nullable Object secondaryId;
   /**
    * This and the next two fields are chosen by loadTemplates from the storage driver name.
    */
   protected CharSequence punishTitle;
   protected CharSequence punishSubtitle;
   protected CharSequence punishBody;
   /**
    * This field and actionDetail are chosen by loadTemplates, either from an exact driver match or
    * from BatchWriter support.
    */
   protected CharSequence actionLabel;
   protected CharSequence actionDetail;
   /**
    * The single running countdown task. startCountdown cancels the previous one before replacing
    * it, and reset cancels it without clearing the field.
    */
   protected @Nullable PunishmentTask pendingTask;
   protected int pendingCount;
   /**
    * Starts as the immutable empty set, so adding to it fails until another set is assigned.
    */
   protected Set toggledPlayers = Collections.emptySet();
   /**
    * Keys already seen by isDuplicate. The set is backed by a ConcurrentHashMap, so concurrent
    * login threads can call add, and add's return value is the duplicate test.
    */
   protected final Set dedupeKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());
   /**
    * Lower-cased player names that resolveOrNotify handles once each, because the name is removed
    * when it matches.
    */
   protected final Set pendingNames = Collections.newSetFromMap(new ConcurrentHashMap<>());
   /**
    * Created in onEnable. The same instance is also stored in loginHandler.
    */
   protected @NonNull PunishmentHandler historyLoader;
   /**
    * Message, permission and key text used throughout, referenced by index. initStrings fills it
    * once from the static block, before any instance exists.
    */
   private static String[] strings;

   /**
    * Only hands the plugin to Feature. Everything read from context or config stays unusable until
    * onEnable runs.
    */
   public HostInfo(PluginBridge plugin) {
      super(plugin);
   }

   /**
    * Sends text to the console and to online players, and fires the broadcast event. When
    * checkVerbose is true and verbose output is off, nothing is sent and the text is only logged
    * at debug level 10. A null permission reaches every session. Otherwise a player needs the
    * permission through hasPermissionFor, unless they are the given sender.
    */
   public void broadcast(@Nullable PlatformSender sender, @NonNull CharSequence sequence, @Nullable String permission, boolean checkVerbose) {
      // Explicit null checks like this one throw with a fixed message instead of failing later
      // inside toString or a lookup.
      if (sequence == null) {
         throw new NullPointerException(strings[0]);
      } else {
         DatabaseSettings settings = this.context.getSettings();
         if (settings.isVerbose() || !checkVerbose) {
            String message = sequence.toString();
            // Fills the server placeholder with the host port as text before any copy is sent, so
            // the console, listeners and players all see the same string.
            message = this.applyServer(message, String.valueOf(config.getHostPort()));

            // The console copy depends only on the setting, not on the permission filter below.
            if (settings.isSendToConsole()) {
               AbstractCommand.sendMessage(plugin.getServer2(), message);
            }

            // Listeners are notified before the special-permission return below, so they also see
            // text that no player receives.
            EventDispatcher.INSTANCE.notifyBroadcast(plugin, message, permission);

            // A permission equal to this entry marks console-and-listener-only text, and
            // per-player delivery is skipped.
            if (strings[5].equals(permission)) {
               return;
            }

            // Lets the originating sender receive the text even without the permission.
            boolean includeSender = sender != null;
            PlatformSender[] sessions = plugin.getSessions();
            if (permission == null) {
               PlatformSender[] all = sessions;

               for(PlatformSender player : all) {
                  AbstractCommand.sendMessage(player, message);
               }
            } else {
               for(PlatformSender player : sessions) {
                  // The || binds after &&, so a player qualifies by permission, or by being the
                  // non-null sender.
                  if (hasPermissionFor(player, permission) || includeSender && player == sender) {
                     AbstractCommand.sendMessage(player, message);
                  }
               }
            }
         } else if (this.context.isDebug((byte)10)) {
            this.context.log(strings[1] + sequence + strings[2]);
         }

      }
   }

   /**
    * Turns the event type into its permission and delivers through the permission overload.
    */
   public void sendToTarget(@NonNull CharSequence sequence, @NonNull EventType eventType) {
      if (sequence == null) {
         throw new NullPointerException(strings[6]);
      } else if (eventType == null) {
         throw new NullPointerException(strings[7]);
      } else {
         this.sendToTarget(sequence, eventType.getPermission());
      }
   }

   /**
    * Always passes no sender and checkVerbose true, so these notices depend on the verbose
    * setting.
    */
   public void sendToTarget(@NonNull CharSequence sequence, @Nullable String permission) {
      if (sequence == null) {
         throw new NullPointerException(strings[8]);
      } else {
         this.broadcast(null, sequence, permission, true);
      }
   }

   /**
    * The console is always allowed. When the BatchWriter reports itself unavailable, every player
    * is refused with a log entry. Otherwise the player needs the general node or the node for this
    * ban type: for BanType.WARNING the second check is strings[11] followed by "warning".
    */
   public boolean hasPunishPermission(PlatformSender sender, BanType banType) {
      if (sender.isConsole()) {
         return true;
      } else if (!this.config.isAvailable()) {
         this.context.log((byte)1, strings[9]);
         return false;
      } else {
         // Lower-casing with Locale.ENGLISH keeps the node stable on servers whose default locale
         // changes letter case, such as a dotless i.
         boolean allowed = sender.hasPermission(strings[10]) || sender.hasPermission(strings[11] + banType.name().toLowerCase(Locale.ENGLISH));
         if (allowed && this.context.isDebug((byte)1)) {
            this.context.log(sender.getName() + strings[12]);
         }

         return allowed;
      }
   }

   /**
    * Checks the general node first, then the prefixed node for the permission. Only the two
    * permissions equal to strings[15] and strings[17] have an extra fallback node when both checks
    * fail.
    */
   public boolean hasPermissionFor(PlatformSender sender, String permission) {
      boolean allowed = sender.hasPermission(strings[13]) || sender.hasPermission(strings[14] + permission);
      if (!allowed) {
         if (permission.equals(strings[15])) {
            allowed = sender.hasPermission(strings[16]);
         } else if (permission.equals(strings[17])) {
            allowed = sender.hasPermission(strings[18]);
         }
      }

      return allowed;
   }

   /**
    * Returns true, after applying the punishment as the console and logging it, only the first
    * time a listed name comes through. The removal consumes the entry, so a second call with the
    * same name returns false.
    */
   public boolean resolveOrNotify(DatabaseSession manager, Punishment punishment, String name) {
      // The isEmpty test skips lower-casing the name when nothing is pending. Names are compared
      // lower-cased, so the set must hold lower-case names.
      if (!this.pendingNames.isEmpty() && this.pendingNames.remove(name.toLowerCase(Locale.ENGLISH))) {
         PlatformSender console = this.plugin.getServer2();
         manager.process(console.getUuid(), console.getName(), strings[19], punishment, true);
         this.plugin.getLogger().info(strings[20] + name + strings[21]);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Picks the title, subtitle and body texts from whether the driver is enabled in the default
    * BatchWriter. It then picks the action texts: an exact match with strings[28] wins over
    * general driver support. onEnable calls it with the configured driver.
    */
   public void loadTemplates(String s) {
      if (BatchWriter.defaultInstance.isEnabled(s)) {
         this.punishTitle = strings[22];
         this.punishSubtitle = strings[23];
         this.punishBody = strings[24];
      } else {
         this.punishTitle = strings[25];
         this.punishSubtitle = strings[26];
         this.punishBody = strings[27];
      }

      if (s.equals(strings[28])) {
         this.actionLabel = strings[29];
         this.actionDetail = strings[30];
      } else if (BatchWriter.defaultInstance.isSupported(s)) {
         this.actionLabel = strings[31];
         this.actionDetail = strings[32];
      } else {
         this.actionLabel = strings[33];
         this.actionDetail = strings[34];
      }

   }

   /**
    * Clears the service handle and stops the countdown. The cancelled task stays in pendingTask.
    */
   @Override
   public void reset() {
      this.primaryId = null;
      if (this.pendingTask != null) {
         this.pendingTask.cancel();
      }

   }

   /**
    * Linear scan of the current sessions using exact string equality, so the id must be in the
    * same form the sessions report. Callers such as isAllowed normalise first.
    */
   public @Nullable PlatformSender findPlayer(@NonNull String uuid) {
      if (uuid == null) {
         throw new NullPointerException(strings[35]);
      } else {
         for(PlatformSender player : this.plugin.getSessions()) {
            if (player.getUuid().equals(uuid)) {
               return player;
            }
         }

         return null;
      }
   }

   /**
    * A time of -1 means permanent and returns Message.permanent without formatting. Any other
    * epoch-millisecond value is shifted by getTimezoneOffset before formatting, so an offset of
    * 3600000 shows a stored 0 as one hour later.
    */
   public CharSequence formatDate(long l, boolean forceOffset) {
      // The formatter is fetched, and refreshed if stale, before the -1 check, so even permanent
      // values keep the thread's cached format current.
      Pair format = this.getThreadDateFormat();
      if (l == -1L) {
         return Message.permanent;
      } else {
         return ((SimpleDateFormat)format.getFirst()).format(new Date(l + this.getTimezoneOffset(forceOffset)));
      }
   }

   /**
    * Each thread keeps a pair of formatter and the pattern it was built from. When
    * Message.dateFormat no longer equals the stored pattern, the thread's entry is dropped and
    * fetched again, so a reloaded format takes effect without a restart.
    */
   private final Pair getThreadDateFormat() {
      Pair format = (Pair)this.context.getThreadLocal().get();
      if (!((String)format.getSecond()).equals(Message.dateFormat.toString())) {
         this.context.getThreadLocal().remove();
         format = (Pair)this.context.getThreadLocal().get();
      }

      return format;
   }

   /**
    * Uses the chat module's custom message for this punishment when there is one (index arguments
    * -1, -1), and otherwise the permanent or temporary default. It then fills punishment and
    * player placeholders at the session's current time.
    */
   public @NonNull CharSequence buildMessage(@NonNull Punishment punishment, PlatformSender sender, DatabaseSession banManager) {
      if (punishment == null) {
         throw new NullPointerException(strings[36]);
      } else {
         CharSequence template = ((ChatModule)this.plugin.getPlugin(ChatModule.class)).getMessage(punishment, banManager, -1, -1);
         if (template == null) {
            template = punishment.isPermanent() ? Message.permanentMessage : Message.temporaryMessage;
         }

         return this.formatForPlayer(punishment, sender, template, banManager.currentTime(), banManager);
      }
   }

   /**
    * Same template choice as buildMessage, except that i is passed to the chat module. After the
    * punishment placeholders, BukkitHelper.formatTemplate fills the name, executor, reason and
    * origin values, passing name twice, with the current time as the date.
    */
   public @NonNull CharSequence buildTemplatedMessage(@NonNull Punishment punishment, @Nullable String name, @Nullable String executor, @Nullable String reason, @Nullable String origin, int i, DatabaseSession banManager) {
      if (punishment == null) {
         throw new NullPointerException(strings[37]);
      } else {
         CharSequence template = ((ChatModule)this.plugin.getPlugin(ChatModule.class)).getMessage(punishment, banManager, i, -1);
         if (template == null) {
            template = punishment.isPermanent() ? Message.permanentMessage : Message.temporaryMessage;
         }

         String formatted = this.formatCore(punishment, template, banManager.currentTime(), banManager);
         return BukkitHelper.formatTemplate(name, name, executor, reason, origin, new Date(System.currentTimeMillis()), formatted, banManager);
      }
   }

   /**
    * Reads a date in one of three ways. Rows from the plugin's own wrapper store text, which is
    * parsed with the shared formatter, and empty, missing or unparseable text yields the current
    * time. Numeric columns on supported drivers hold seconds, so a stored 90 becomes 90000 ms
    * after the epoch. All other rows are read as timestamps through a calendar set to the zone in
    * strings[40], and a null timestamp yields the current time.
    */
   public java.util.@NonNull Date readDate(@NonNull ResultSet results, @NonNull String columnName, boolean numeric, String driver) {
      try {
      if (results == null) {
         throw new NullPointerException(strings[38]);
      } else if (columnName == null) {
         throw new NullPointerException(strings[39]);
      } else if (this.isPluginSender(results)) {
         java.util.Date date;
         try {
            String value = results.getString(columnName);
            if (value == null || value.isEmpty()) {
               return new java.util.Date();
            }

            date = ((SimpleDateFormat)DateFormats.INSTANCE.getFormatHolder().get()).parse(value);
         } catch (Exception e) {
            this.context.logError(e, 0);
            date = new java.util.Date();
         }

         if (date == null) {
            date = new java.util.Date();
         }

         return date;
      } else if (BatchWriter.defaultInstance.isSupported(driver) && numeric) {
         // Only this branch requires both driver support and the numeric flag. A numeric column on
         // an unsupported driver goes through the timestamp path.
         return new Date(results.getLong(columnName) * 1000L);
      } else {
         Calendar calendar = Calendar.getInstance();
         calendar.setTimeZone(TimeZone.getTimeZone(strings[40]));
         Timestamp timestamp = results.getTimestamp(columnName);
         if (timestamp == null) {
            return new java.util.Date();
         } else {
            calendar.setTime(timestamp);
            return calendar.getTime();
         }
      }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * An empty note chooses Message.noteEmptyMessage, and any other note chooses
    * Message.noteMessage. The note replaces strings[41], and the result gets the usual punishment
    * and player placeholders.
    */
   public String buildSubjectMessage(Punishment punishment, PlatformSender sender, DatabaseSession banManager) {
      String note = String.valueOf(punishment.getNote());
      return this.formatForPlayer(punishment, sender, KeyReplacer.replace((note.isEmpty() ? Message.noteEmptyMessage : Message.noteMessage).toString(), strings[41], note), banManager.currentTime(), banManager);
   }

   /**
    * Returns null when the feature is disabled, when the key resolves to no player, or when the
    * player is the excluded one. Otherwise it returns the active punishment of this type and
    * scope, logging the key when one is found. Any exception goes to the BatchWriter's handler and
    * also yields null.
    */
   public @Nullable Punishment findPunishment(DatabaseSession manager, String key, @Nullable String excludedUuid, @Nullable String scope, BanType bantype) {
      if (!this.context.getSettings().isEnabled()) {
         return null;
      } else {
         try {
            ResolvedPlayer resolved = manager.findResolvedPlayer(key);
            if (resolved == null) {
               return null;
            } else {
               String uuid = resolved.getUuid();
               this.context.log((byte)10, strings[42] + uuid);
               // A null uuid does not count as excluded and is passed on to loadPunishment.
               if (uuid == null || !uuid.equals(excludedUuid)) {
                  Punishment punishment = manager.loadPunishment(uuid, null, bantype, scope, false);
                  this.context.log((byte)10, bantype.getLabel() + strings[43] + punishment);
                  if (punishment == null) {
                     return null;
                  } else {
                     this.plugin.getLogger().info(strings[44] + key + strings[45] + bantype.getKey() + strings[46]);
                     return punishment;
                  }
               } else {
                  return null;
               }
            }
         } catch (Exception e) {
            this.config.handleError(e);
            return null;
         }
      }
   }

   /**
    * The console's id maps to the configured console name. With stored names enabled, the name
    * saved on the punishment wins. Otherwise the name comes from a database lookup, and null is
    * returned when nothing is found.
    */
   public @Nullable String resolveName(@NonNull DatabaseSession manager, @NonNull Punishment punishment) {
      if (manager == null) {
         throw new NullPointerException(strings[47]);
      } else if (punishment == null) {
         throw new NullPointerException(strings[48]);
      } else {
         String uuid = punishment.getPlayerUuid();
         if (uuid == null) {
            return null;
         } else if (uuid.equals(strings[49])) {
            return this.context.getSettings().getConsoleName();
         } else {
            String storedName = punishment.getPlayerName();
            if (this.context.getSettings().isUseStoredName() && storedName != null) {
               return storedName;
            } else {
               ResolvedPlayer resolved = manager.findResolvedPlayer(uuid);
               return resolved == null ? null : resolved.getName();
            }
         }
      }
   }

   /**
    * Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET of the default zone at this moment.
    * A zone one hour ahead with daylight saving active gives 3600000 + 3600000 = 7200000. The
    * offset applies only when timezones are enabled and either forceOffset is set or server time
    * is off. A null context gives 0.
    */
   public long getTimezoneOffset(boolean forceOffset) {
      if (this.context != null && (forceOffset || !this.context.getSettings().isServerTime()) && this.context.getSettings().isTimezoneEnabled()) {
         Calendar calendar = Calendar.getInstance();
         return calendar.get(15) + calendar.get(16);
      } else {
         return 0L;
      }
   }

   /**
    * Runs for a login. It may add the player to storage, and for a local (non-external) login it
    * updates the chat module and schedules a later check of the player's permissions and warning
    * history.
    */
   public void notifyPunishment(final String name, @Nullable String address, String rawUuid, @Nullable String server, final boolean external) {
      final String uuid = IdentifierUtils.normalizeId(rawUuid);
      final DatabaseSettings settings = this.context.getSettings();
      final ChatModule messages = (ChatModule)this.plugin.getPlugin(ChatModule.class);
      boolean addPlayer;
      // Three rules set addPlayer. By default it needs status 0, offline mode and auto-delete off.
      // External logins also count on status 1 when the proxy hook is available, and on status 2
      // when the platform hook is available.
      checks: {
         addPlayer = !this.context.isOnline() && this.plugin.getStatus() == 0 && !settings.isAutoDelete();
         if (external && this.plugin.getStatus() == 1 && BungeeProxy.INSTANCE.isAvailable()) {
            addPlayer = true;
         }

         if (!external || this.plugin.getStatus() != 2 || !PlatformHook.INSTANCE.isAvailable()) {
            break checks;
         }

         addPlayer = true;
      }

      if (addPlayer) {
         (new AddIfAbsentTask(this.plugin, name, uuid, address)).run();
      }

      // External logins stop here, so the join recording and warning history below apply only to
      // players connected to this server.
      if (!external) {
         messages.updatePlayer(name, uuid, address, server);
         // Runs asynchronously after a delay of 64 so the player is likely in the session list. A
         // player who has already left ends the task quietly.
         this.plugin.runAsyncLater(() -> {
            try {
               PlatformSender player = this.findPlayer(uuid);
               if (player == null) {
                  return;
               }

               // On status 0, joins are recorded unless the player holds either bypass permission,
               // and only when an address is known.
               if (this.plugin.getStatus() == 0 && !player.hasPermission(strings[134]) && !player.hasPermission(strings[135])) {
                  JoinRecorder ban = (JoinRecorder)this.plugin.getPlugin(JoinRecorder.class);
                  String playerAddress = player.getAddress();
                  if (playerAddress != null) {
                     ban.handleJoin(name, player.getUuid(), playerAddress);
                  }
               }

               // Holders of this permission are told about configuration or storage errors that
               // were recorded at load time.
               if (player.hasPermission(strings[136])) {
                  FileConfiguration2 pluginConfig = this.plugin.getScheduler2();
                  FileConfiguration2 storageConfig = this.context.getStorage().getConfig();
                  if (pluginConfig.getError() != null) {
                     AbstractCommand.sendMessage(player, Message.configNotice);
                  }

                  if (storageConfig != null && storageConfig.getError() != null) {
                     AbstractCommand.sendMessage(player, Message.storageNotice);
                  }
               }

               if (!player.hasPermission(strings[137])) {
                  return;
               }

               DatabaseSession manager = this.config.getDatabaseSession();

               try {
                  // Loads at most PAGE_SIZE warnings, then drops hidden ones. Either an empty load
                  // or an all-hidden list sends nothing and leaves the pending entry in place.
                  List<Punishment> history = manager.loadHistory(player, BanType.WARNING, true, PAGE_SIZE);
                  if (history.isEmpty()) {
                     return;
                  }

                  history.removeIf(Punishment::isHidden);
                  if (history.isEmpty()) {
                     return;
                  }

                  // The pending entry is cleared only once there is something to show.
                  manager.removePending(uuid);
                  AbstractCommand.sendMessage(player, this.formatFor(Message.historyHeader, player));
                  // One timestamp is taken for all entries so that they share the same reference
                  // time.
                  long now = manager.currentTime();

                  CharSequence message;
                  for(Punishment entry : history) {
                     message = messages.getMessage(entry, manager, -1, -1);
                     if (message == null) {
                        message = Message.historyEntry;
                     }

                     AbstractCommand.sendMessage(player, this.formatForPlayer(entry, player, message, now, manager));
                  }

                  int count = history.size();
                  // Index 139 or 140 is chosen by whether exactly one entry was shown, which
                  // selects the singular or plural wording.
                  this.plugin.getLogger().info(String.format(strings[138], new Object[]{player.getName(), count, count == 1 ? strings[139] : strings[140]}));
               } finally {
                  // The session is closed even when loading or sending throws. The outer catch
                  // then routes the exception to the handler.
                  if (manager != null) {
                     manager.close();
                  }

               }

            } catch (Exception e) {
               this.config.handleError(e);
            }
         }, 64L);
      }
   }

   /**
    * Order matters here. context must be initialised before loadTemplates and the settings reads.
    * historyLoader and loginHandler share one handler. The countdown starts only when no task
    * object exists yet, and the status-0 services are looked up last.
    */
   @Override
   public void onEnable() {
      this.context = (Config)this.plugin.getPlugin(Config.class);
      this.context.init();
      this.historyLoader = new PunishmentHandler(this.plugin);
      this.loginHandler = this.historyLoader;
      this.loadTemplates(this.context.getSettings().getDriver());
      this.config = (BatchWriter)this.plugin.getPlugin(BatchWriter.class);
      if (this.pendingTask == null) {
         this.startCountdown(strings[50], null, false);
      }

      (new MenuOpenTask(this.plugin)).run();
      this.loadSystemUuids();
   }

   /**
    * Checks the player's own name and id.
    */
   public boolean canSee(@NonNull PlatformSender sender, @NonNull BanType banType) {
      if (sender == null) {
         throw new NullPointerException(strings[51]);
      } else if (banType == null) {
         throw new NullPointerException(strings[52]);
      } else {
         return this.isAllowed(sender.getName(), sender.getUuid(), banType);
      }
   }

   /**
    * Decides whether a player may be punished with this type. Disabled flags or permission checks
    * turned off refuse outright, and an exemption from settings allows outright. Otherwise the
    * answer depends on status. Status 0 asks the Vault hook and needs a parseable id and
    * primaryId. Statuses 1 and 2 use the online player's permissions, or for an offline player the
    * proxy groups and permissions and then the permissions API. Any other status warns and
    * refuses.
    */
   public boolean isAllowed(@NonNull String name, @NonNull String uuid, @NonNull BanType bantype) {
      if (name == null) {
         throw new NullPointerException(strings[53]);
      } else if (uuid == null) {
         throw new NullPointerException(strings[54]);
      } else if (bantype == null) {
         throw new NullPointerException(strings[55]);
      } else {
         String typeKey = bantype.getKey();
         String normalizedUuid = IdentifierUtils.normalizeId(uuid);
         if (this.context.flags().isDisabled() || !this.context.getSettings().isPermissionsEnabled()) {
            this.context.log((byte)1, strings[56]);
            return false;
         } else if (this.matchesExemption(name, normalizedUuid, bantype)) {
            return true;
         } else {
            if (this.context.isDebug((byte)1)) {
               this.context.log(name + strings[57]);
            }

            boolean allowed = false;
            Object permissionsApi = null;
            switch(this.plugin.getStatus()) {
               case 0:
                  UUID parsed;
                  try {
                     // A malformed id on status 0 is logged and refused rather than thrown.
                     parsed = UUID.fromString(normalizedUuid);
                  } catch (IllegalArgumentException ex) {
                     this.context.logError(ex, 0);
                     return false;
                  }

                  allowed = this.primaryId != null && VaultPermissionHook.INSTANCE.hasPermission(this.plugin, normalizedUuid, parsed, typeKey, this.primaryId, this.context);
                  break;
               case 1:
               case 2:
                  PlatformSender sender = this.findPlayer(normalizedUuid);
                  if (sender != null) {
                     allowed = sender.hasPermission(strings[58]) || sender.hasPermission(strings[59] + typeKey);
                  } else {
                     if (this.plugin.getStatus() == 1) {
                        // The loop does not stop at the first match. Any one matching group leaves
                        // allowed true.
                        for(String group : this.context.getSettings().getGroups()) {
                           if (BungeeProxy.INSTANCE.isInGroup(name, normalizedUuid, group)) {
                              allowed = true;
                           }
                        }

                        allowed = allowed || BungeeProxy.INSTANCE.hasPermission(name, normalizedUuid, strings[60]) || BungeeProxy.INSTANCE.hasPermission(name, normalizedUuid, strings[61] + typeKey);
                        if (BungeeProxy.INSTANCE.getPlugin(strings[62]) != null) {
                           permissionsApi = PermissionsHook.INSTANCE.getApi();
                        }
                     } else if (this.plugin.getStatus() == 2 && PlatformHook.INSTANCE.getPlugin(strings[63]) != null) {
                        permissionsApi = PermissionsHook.INSTANCE.getApi();
                     }
                  }
                  break;
               default:
                  this.context.warnUnsupported((byte)2, true);
            }

            // The permissions API is consulted only when the earlier checks failed. When it knows
            // the user, its answer is returned directly and the debug log below is skipped.
            if (!allowed && permissionsApi != null) {
               Object user = PermissionsHook.INSTANCE.getUser(permissionsApi, normalizedUuid);
               if (user != null) {
                  return PermissionsHook.INSTANCE.hasPermission(user, strings[64]) || PermissionsHook.INSTANCE.hasPermission(user, strings[65] + typeKey);
               }
            }

            if (this.context.isDebug((byte)1)) {
               this.context.log(name + strings[66] + allowed);
            }

            return allowed;
         }
      }
   }

   /**
    * Wrapper objects are recognised by their text, and any other object by its class name prefix.
    * null is never a match.
    */
   public boolean isPluginSender(@Nullable Object value) {
      if (value instanceof ResultSetWrapper) {
         return value.toString().contains(strings[67]);
      } else {
         return value != null && value.getClass().getName().startsWith(strings[68]);
      }
   }

   /**
    * Status 0 with raw messages allowed sends through BukkitHelper's plugin message. Every other
    * case uses plain sendMessage.
    */
   public void sendRaw(PlatformSender sender, String message) {
      if (this.plugin.getStatus() == 0 && this.context.getSettings().isRawAllowed()) {
         BukkitHelper.INSTANCE.sendPluginMessage(sender, message);
      } else {
         sender.sendMessage(message);
      }
   }

   /**
    * The text is converted inside the task, so a mutable sequence changed before the task runs
    * sends the changed text.
    */
   public void sendLater(PlatformSender sender, CharSequence message) {
      this.plugin.runTask2(() -> {
         this.sendRaw(sender, message.toString());
      });
   }

   /**
    * The null check comes before cancelling, so a bad call leaves the running countdown untouched.
    * A replacement cancels the old task first, so this field never tracks two tasks.
    */
   public void startCountdown(@NonNull String key, @Nullable CharSequence message, boolean flag) {
      if (key == null) {
         throw new NullPointerException(strings[69]);
      } else {
         if (this.pendingTask != null) {
            this.pendingTask.cancel();
         }

         this.pendingTask = new PunishmentTask(this.plugin, message, key, flag);
         this.pendingTask.start();
      }
   }

   /**
    * Builds a SendTask and calls run directly on the calling thread.
    */
   public void sendDelayed(@NonNull String key, @NonNull CharSequence message, boolean flag) {
      if (key == null) {
         throw new NullPointerException(strings[70]);
      } else if (message == null) {
         throw new NullPointerException(strings[71]);
      } else {
         (new SendTask(this.plugin, key, message, flag)).run();
      }
   }

   /**
    * Sends nothing unless verbose output is on and the sender holds the permission. The template
    * is the chat module's message for index i, or the default status message, with strings[73]
    * replaced by the storage locale before the punishment placeholders.
    */
   public void sendStatus(PlatformSender sender, Punishment punishment, DatabaseSession manager, int i) {
      if (!this.context.getSettings().isVerbose()) {
         return;
      }

      ChatModule messages = (ChatModule)this.plugin.getPlugin(ChatModule.class);
      if (sender.hasPermission(strings[72])) {
         CharSequence template = messages.getMessage(punishment, manager, i, -1);
         if (template == null) {
            template = Message.statusMessage;
         }

         AbstractCommand.sendMessage(sender, this.formatForPlayer(punishment, sender, KeyReplacer.replace(template, strings[73], this.context.getStorage().getLocale()), manager.currentTime(), manager));
      }

   }

   /**
    * Fills player placeholders using the name from NameResolver2 and the sender's id.
    */
   public String formatFor(CharSequence sequence, PlatformSender sender) {
      return this.applyPlaceholders(sequence.toString(), NameResolver2.resolveName(sender), sender.getUuid());
   }

   /**
    * Replaces the id first. Prefix and suffix are looked up only when the text contains one of
    * their markers and an id is given. Status 0 asks Vault, using the online player's source or
    * the parsed id. Statuses 1 and 2 use the permissions API when its plugin is present. Missing
    * or placeholder values fall back to defaults.
    */
   public String applyPlaceholders(String template, String name, String uuid) {
      String s = KeyReplacer.replace(template, strings[74], uuid);
      @Nullable String prefix = strings[75];
      @Nullable String suffix = strings[76];
      if (uuid != null && (s.contains(strings[77]) || s.contains(strings[78]))) {
         Object api = null;
         switch(this.plugin.getStatus()) {
            case 0:
               PlatformSender online = this.findPlayer(uuid);
               if (online != null) {
                  prefix = VaultPermissionHook.INSTANCE.getPrefix(online.getSource());
                  suffix = VaultPermissionHook.INSTANCE.getSuffix(online.getSource());
               } else if (IdentifierUtils.isUuid(uuid)) {
                  try {
                     UUID parsed = UUID.fromString(uuid);
                     prefix = VaultPermissionHook.INSTANCE.getPrefix(parsed);
                     suffix = VaultPermissionHook.INSTANCE.getSuffix(parsed);
                  } catch (IllegalArgumentException e) {
                     this.context.logError(e, 0);
                  }
               }
               break;
            case 1:
               if (BungeeProxy.INSTANCE.getPlugin(strings[79]) != null) {
                  api = PermissionsHook.INSTANCE.getApi();
               }
               break;
            case 2:
               if (PlatformHook.INSTANCE.getPlugin(strings[80]) != null) {
                  api = PermissionsHook.INSTANCE.getApi();
               }
               break;
         }

         if (api != null) {
            Object user = PermissionsHook.INSTANCE.getUser(api, uuid);
            if (user != null) {
               prefix = PermissionsHook.INSTANCE.getPrefix(user);
               suffix = PermissionsHook.INSTANCE.getSuffix(user);
            }
         }
      }

      if (prefix == null || prefix.equals(strings[81])) {
         prefix = strings[82];
      }

      if (suffix == null || suffix.equals(strings[83])) {
         suffix = strings[84];
      }

      // ChatStyle.RESET after the name stops the name's colours from running into the text that
      // follows.
      s = KeyReplacer.replace(KeyReplacer.replace(KeyReplacer.replace(s, strings[85], Message.colorize(prefix)), strings[86], Message.colorize(suffix)), strings[87], name + ChatStyle.RESET);
      return s;
   }

   /**
    * Punishment placeholders are filled first and player placeholders last, so the player's prefix
    * and suffix override any filled earlier for the executor.
    */
   public @NonNull String formatForPlayer(@NonNull Punishment punishment, @NonNull PlatformSender sender, @NonNull CharSequence sequence, long now, @Nullable DatabaseSession manager) {
      if (punishment == null) {
         throw new NullPointerException(strings[88]);
      } else if (sender == null) {
         throw new NullPointerException(strings[89]);
      } else if (sequence == null) {
         throw new NullPointerException(strings[90]);
      } else {
         return this.formatFor(this.formatCore(punishment, sequence, now, manager), sender);
      }
   }

   /**
    * Fills punishment placeholders only, at the session's current time, without a target player.
    */
   public @NonNull String formatMessage(@NonNull Punishment punishment, @NonNull CharSequence sequence, @NonNull DatabaseSession manager) {
      if (punishment == null) {
         throw new NullPointerException(strings[91]);
      } else if (sequence == null) {
         throw new NullPointerException(strings[92]);
      } else if (manager == null) {
         throw new NullPointerException(strings[93]);
      } else {
         return this.formatCore(punishment, sequence, manager.currentTime(), manager);
      }
   }

   /**
    * Fills every punishment placeholder in a fixed order and colourises the result, and empty text
    * returns strings[96] untouched. The executor's name, prefix and suffix are filled early
    * through applyPlaceholders, MessageFormatter runs before the enforced flag and location are
    * filled, and the note is filled last, so colour codes in the note are also colourised.
    */
   public @NonNull String formatCore(@NonNull Punishment punishment, @NonNull CharSequence sequence, long now, @Nullable DatabaseSession manager) {
      if (punishment == null) {
         throw new NullPointerException(strings[94]);
      } else if (sequence == null) {
         throw new NullPointerException(strings[95]);
      } else if (sequence.length() == 0) {
         return strings[96];
      } else {
         // A missing session is only warned about. Formatting continues and MessageFormatter
         // receives null.
         if (manager == null) {
            this.context.logWarning(strings[97], 0);
         }

         String raw = sequence.toString();
         boolean permanent = punishment.isPermanent();
         String executorUuid = punishment.getExecutorUuid();
         String kind = punishment.getType().name().toLowerCase(Locale.ENGLISH);
         String issuer = punishment.getIssuer();
         CharSequence reason = punishment.getReason();
         CharSequence startDate = this.formatDate(punishment.getStartTime(), false);
         String removedBy = punishment.getRemovedBy();
         if (removedBy == null) {
            removedBy = strings[98];
         }

         CharSequence expiry = permanent ? Message.permanent : this.formatDate(punishment.getEndTime(), false);
         long punishDuration = punishment.getDuration();
         CharSequence durationDisplay = punishDuration <= 0L ? Message.none : Mode.INSTANCE.formatDuration(punishDuration);
         // Remaining time is padded for display. Within 1600 ms of the start it gains elapsed +
         // 450: start 10000, end 70000 and now 10500 give 59500 + 950 = 60450, so a fresh
         // one-minute punishment shows its full minute. Anything under a second then gains 999, so
         // 200 becomes 1199.
         long elapsed = now - punishment.getStartTime();
         long remaining = punishment.getEndTime() - now;
         if (elapsed <= 1600L) {
            remaining += elapsed + 450L;
         }

         if (remaining < 1000L) {
            remaining += 999L;
         }

         Object remainingDisplay;
         // An expired punishment shows Message.expired regardless of the padding above.
         if (punishment.isExpiredAt(now)) {
            remainingDisplay = Message.expired;
         } else {
            remainingDisplay = Mode.INSTANCE.formatDuration(remaining);
         }

         String s = KeyReplacer.replace(raw, strings[99], Message.prefix);
         s = KeyReplacer.replace(s, strings[100], Message.footer);
         s = KeyReplacer.replace(s, strings[101], remainingDisplay);
         s = this.applyPlaceholders(s, this.resolveDisplayName(punishment.getExecutorName(), executorUuid), executorUuid);
         s = KeyReplacer.replace(s, strings[102], removedBy);
         s = KeyReplacer.replace(s, strings[103], stringOrDefault(issuer));
         s = KeyReplacer.replace(s, strings[104], stringOrDefault(reason));
         // The encoded id is computed only when its marker is present, while the plain numeric id
         // is always replaced.
         if (s.contains(strings[105])) {
            s = KeyReplacer.replace(s, strings[106], ((IdEncoder)this.context.getIdEncoder().getValue()).encode(punishment.getId()));
         }

         s = KeyReplacer.replace(s, strings[107], Long.valueOf(punishment.getId()));
         s = KeyReplacer.replace(s, strings[108], startDate);
         s = KeyReplacer.replace(s, strings[109], expiry);
         s = KeyReplacer.replace(s, strings[110], durationDisplay);
         s = KeyReplacer.replace(s, strings[111], startDate);
         // The full length is end minus start, which is separate from the stored duration used for
         // durationDisplay.
         s = KeyReplacer.replace(s, strings[112], permanent ? Message.permanent : Mode.INSTANCE.formatDuration(punishment.getEndTime() - punishment.getStartTime()));
         s = KeyReplacer.replace(s, strings[113], Mode.INSTANCE.formatDuration(elapsed));
         s = KeyReplacer.replace(s, strings[114], punishment.getType());
         s = KeyReplacer.replace(s, strings[115], stringOrDefault(permanent));
         s = KeyReplacer.replace(s, strings[116], stringOrDefault(punishment.isGlobal()));
         s = KeyReplacer.replace(s, strings[117], stringOrDefault(punishment.isSilent()));
         s = KeyReplacer.replace(s, strings[118], kind);
         s = MessageFormatter.format(s, manager);
         s = KeyReplacer.replace(s, strings[119], stringOrDefault(punishment.isEnforced()));
         // The location is looked up only when the marker is present, a secondary source exists
         // and the punishment has a key.
         if (s.contains(strings[120]) && this.context.getSecondary() != null) {
            String key = punishment.getSecondaryKey();
            if (key != null) {
               s = KeyReplacer.replace(s, strings[121], this.context.getSecondary().lookupLocation(key));
            }
         }

         return Message.colorize(KeyReplacer.replace(s, strings[122], punishment.getNote()));
      }
   }

   /**
    * null maps to Message.none. Three fixed texts map to yes, no and not-available messages, and
    * anything else is returned as its text. Booleans pass through String.valueOf first, so they go
    * through the same comparisons.
    */
   public @Nullable CharSequence stringOrDefault(@Nullable Object v) {
      if (v == null) {
         return Message.none;
      } else {
         String text = String.valueOf(v);
         if (text.equals(strings[123])) {
            return Message.yes;
         } else if (text.equals(strings[124])) {
            return Message.no;
         } else {
            return text.equals(strings[125]) ? Message.notAvailable : text;
         }
      }
   }

   /**
    * Records the key and reports whether it was already recorded. A null key or a cooldown of zero
    * or less never counts and records nothing.
    */
   public boolean isDuplicate(byte type, @Nullable String key) {
      if (key == null) {
         return false;
      } else if (this.context.getSettings().getCooldown() <= 0) {
         return false;
      } else {
         // type + 58 is integer addition before string concatenation, so type 3 with key "abc"
         // stores "61abc". The first call for a key returns false and later calls return true.
         boolean duplicate = !this.dedupeKeys.add(type + 58 + key);
         if (this.context.isDebug((byte)10)) {
            this.context.log(strings[126] + key);
         }

         return duplicate;
      }
   }

   /**
    * With stored names enabled and the player online, the live display name replaces the given
    * name. Otherwise the given name is kept, even if null.
    */
   private final @Nullable String resolveDisplayName(@Nullable String name, @Nullable String uuid) {
      if (this.context.getSettings().isUseStoredName() && uuid != null) {
         PlatformSender player = this.findPlayer(uuid);
         if (player != null) {
            return player.getDisplayName();
         }
      }

      return name;
   }

   /**
    * Only status 0 looks up the services. On other statuses the fields keep their current values.
    */
   private final void loadSystemUuids() {
      if (this.plugin.getStatus() == 0) {
         this.primaryId = VaultPermissionHook.INSTANCE.findService(strings[127]);
         this.secondaryId = VaultPermissionHook.INSTANCE.findService(strings[128]);
      }

   }

   /**
    * Each exemption entry is split at strings[132] into a subject and an optional type. The
    * subject must equal the id exactly or the name ignoring case. An entry without a type exempts
    * from every type, and one with a type matches the type key ignoring case. The first matching
    * entry wins.
    */
   private final boolean matchesExemption(@NonNull String name, @NonNull String uuid, @NonNull BanType bantype) {
      if (name == null) {
         throw new NullPointerException(strings[129]);
      } else if (uuid == null) {
         throw new NullPointerException(strings[130]);
      } else if (bantype == null) {
         throw new NullPointerException(strings[131]);
      } else {
         String typeKey = bantype.getKey();
         String[] exemptions = this.context.getSettings().getExemptions();
         int length = exemptions.length;

         for(int index = 0; index < length; index++) {
            String[] parts = exemptions[index].split(strings[132], 2);
            String subject = parts[0];
            if (subject.equals(uuid) || subject.equalsIgnoreCase(name)) {
               if (parts.length == 1 || parts[1].equalsIgnoreCase(typeKey)) {
                  if (this.context.isDebug((byte)1)) {
                     this.context.log(name + strings[133]);
                  }

                  return true;
               }
            }
         }

         return false;
      }
   }

   /**
    * Must complete before any method reads strings, which is why the static block calls it.
    */
   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1321256247), StringDecoder.decode("", 301539982), StringDecoder.decode("", 1022390903), StringDecoder.decode("", -1404029498), StringDecoder.decode("", -473896226), StringDecoder.decode("", 2112517514), StringDecoder.decode("", 745066596), StringDecoder.decode("", 387660038), StringDecoder.decode("", 1536003471), StringDecoder.decode("", 16872134), StringDecoder.decode("", 2047682333), StringDecoder.decode("", 388882997), StringDecoder.decode("", 377003336), StringDecoder.decode("", -286473655), StringDecoder.decode("", -1743020172), StringDecoder.decode("", 1909341884), StringDecoder.decode("", -1173193948), StringDecoder.decode("", -764876732), StringDecoder.decode("", -1534835406), StringDecoder.decode("", 171466007), StringDecoder.decode("", 1552942234), StringDecoder.decode("", 1732192866), StringDecoder.decode("", -1842801442), StringDecoder.decode("", 126364798), StringDecoder.decode("", 474797720), StringDecoder.decode("", 2071151664), StringDecoder.decode("", 128420124), StringDecoder.decode("", 1898712338), StringDecoder.decode("", -1884931083), StringDecoder.decode("", 493842956), StringDecoder.decode("", -1619632203), StringDecoder.decode("", 805316598), StringDecoder.decode("", 691530860), StringDecoder.decode("", 743596476), StringDecoder.decode("", 1113369379), StringDecoder.decode("", -504411621), StringDecoder.decode("", 886700084), StringDecoder.decode("", -1314259222), StringDecoder.decode("", 1199500118), StringDecoder.decode("", 885291798), StringDecoder.decode("", -1361531806), StringDecoder.decode("", 1752498023), StringDecoder.decode("", -61982486), StringDecoder.decode("", 907820789), StringDecoder.decode("", -1537708909), StringDecoder.decode("", 1317265429), StringDecoder.decode("", -1971203601), StringDecoder.decode("", 652232964), StringDecoder.decode("", -791648818), StringDecoder.decode("", 796118615), StringDecoder.decode("", -1057969856), StringDecoder.decode("", 1847493636), StringDecoder.decode("", -890410582), StringDecoder.decode("", 1969921275), StringDecoder.decode("", -1270692119), StringDecoder.decode("", 1956493543), StringDecoder.decode("", -160070675), StringDecoder.decode("", 994809782), StringDecoder.decode("", -334143366), StringDecoder.decode("", -394059697), StringDecoder.decode("", 273521552), StringDecoder.decode("", -1664087104), StringDecoder.decode("", 2143851945), StringDecoder.decode("", -300468992), StringDecoder.decode("", 1317161085), StringDecoder.decode("", -1582733975), StringDecoder.decode("", -485437863), StringDecoder.decode("", 1786940080), StringDecoder.decode("", -2134326716), StringDecoder.decode("", 608756499), StringDecoder.decode("", -474781863), StringDecoder.decode("", 2122235933), StringDecoder.decode("", 1082797507), StringDecoder.decode("", -1935768984), StringDecoder.decode("", -1055465504), StringDecoder.decode("", 1478099216), StringDecoder.decode("", -506271897), StringDecoder.decode("", -903866117), StringDecoder.decode("", -1944963002), StringDecoder.decode("", 1384940628), StringDecoder.decode("", -513530825), StringDecoder.decode("", -947383954), StringDecoder.decode("", -1303575383), StringDecoder.decode("", -88021563), StringDecoder.decode("", -220594307), StringDecoder.decode("", -212809636), StringDecoder.decode("", -1094762334), StringDecoder.decode("", -498999483), StringDecoder.decode("", -1173120972), StringDecoder.decode("", 238121831), StringDecoder.decode("", -2126346282), StringDecoder.decode("", -1174229424), StringDecoder.decode("", 1909133836), StringDecoder.decode("", -1267049426), StringDecoder.decode("", 921732967), StringDecoder.decode("", 729169115), StringDecoder.decode("", 420893783), StringDecoder.decode("", -511347103), StringDecoder.decode("", 703287597), StringDecoder.decode("", 119430754), StringDecoder.decode("", 736442128), StringDecoder.decode("", 1932624737), StringDecoder.decode("", 286420260), StringDecoder.decode("", -226990768), StringDecoder.decode("", 1828269628), StringDecoder.decode("", 1652678827), StringDecoder.decode("", 1819994654), StringDecoder.decode("", 22279334), StringDecoder.decode("", 437134234), StringDecoder.decode("", 1144890086), StringDecoder.decode("", -1377056268), StringDecoder.decode("", -1545908221), StringDecoder.decode("", 719597393), StringDecoder.decode("", -791183276), StringDecoder.decode("", 594571509), StringDecoder.decode("", 1926571447), StringDecoder.decode("", 587566345), StringDecoder.decode("", 692427808), StringDecoder.decode("", 57569926), StringDecoder.decode("", -1970037545), StringDecoder.decode("", -331752563), StringDecoder.decode("", 962402337), StringDecoder.decode("", 562601851), StringDecoder.decode("", -1169174217), StringDecoder.decode("", -1502219134), StringDecoder.decode("", -310549815), StringDecoder.decode("", 165078531), StringDecoder.decode("", 433252587), StringDecoder.decode("", 1467309225), StringDecoder.decode("", 813029859), StringDecoder.decode("", 456147426), StringDecoder.decode("", -1136493927), StringDecoder.decode("", -985430214), StringDecoder.decode("", 1839702975), StringDecoder.decode("", -1418659231), StringDecoder.decode("", -111254750), StringDecoder.decode("", -373798897), StringDecoder.decode("", -682166512), StringDecoder.decode("", 1680375412), StringDecoder.decode("", 1364514368), StringDecoder.decode("", 1058382542)};
   }

   /**
    * The cast to T is erased, so any throwable, including a checked one, is thrown without being
    * declared. The method never returns, and its return type lets callers write throw
    * rethrow$(...).
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // PAGE_SIZE is assigned before initStrings runs.
      PAGE_SIZE = 512;
      initStrings();
   }

   /** The login check that the platform's pre-login listener runs; the same handler as {@link #historyLoader}. */
   protected @NonNull PunishmentHandler loginHandler;

   /** {@link #broadcast} under the name the database sessions' callers use. */
   public void send(@Nullable PlatformSender sender, @NonNull CharSequence sequence, @Nullable String permission, boolean checkVerbose) {
      this.broadcast(sender, sequence, permission, checkVerbose);
   }

   /** {@link #sendDelayed} under the name the database sessions' callers use. */
   public void send(@NonNull String key, @NonNull CharSequence message, boolean flag) {
      this.sendDelayed(key, message, flag);
   }

   /** {@link #readDate} under the name the importers use. */
   public java.util.@NonNull Date getTimestamp(@NonNull ResultSet results, @NonNull String columnName, boolean numeric, String driver) {
      return this.readDate(results, columnName, numeric, driver);
   }

   /** {@link #readDate} under the other name the importers use. */
   public java.util.@NonNull Date parseTimestamp(@NonNull ResultSet results, @NonNull String columnName, boolean numeric, String driver) {
      return this.readDate(results, columnName, numeric, driver);
   }

   /** {@link #sendToTarget(CharSequence, EventType)} under the name the broadcast task uses. */
   public void broadcast(@NonNull CharSequence sequence, @NonNull EventType eventType) {
      this.sendToTarget(sequence, eventType);
   }

   /** {@link #resolveOrNotify} under the name the login check uses. */
   public boolean isBypassed(DatabaseSession manager, Punishment punishment, String name) {
      return this.resolveOrNotify(manager, punishment, name);
   }

   /** {@link #buildTemplatedMessage} under the name the login check uses: the text a refused player is shown. */
   public @NonNull CharSequence formatDenial(@NonNull Punishment punishment, @Nullable String name, @Nullable String uuid, @Nullable String ip, @Nullable String server, int i, DatabaseSession banManager) {
      return this.buildTemplatedMessage(punishment, name, uuid, ip, server, i, banManager);
   }

   /** {@link #notifyPunishment} under the name the login check uses. */
   public void recordLogin(String name, @Nullable String address, String rawUuid, @Nullable String server, boolean external) {
      this.notifyPunishment(name, address, rawUuid, server, external);
   }

   /** The text with the server placeholder filled with the server given; {@link #broadcast} gives this server. */
   public String applyServer(String text, @Nullable String server) {
      // Text without the marker, or a null server, is returned unchanged. The server text is
      // colourised before insertion.
      if (server != null && text.contains(strings[3])) {
         return KeyReplacer.replace(text, strings[4], Message.colorize(server));
      }
      return text;
   }

   /** {@link #sendDelayed} under the name the login check uses. */
   public void notifyStaff(@NonNull String key, @NonNull CharSequence message, boolean flag) {
      this.sendDelayed(key, message, flag);
   }

   /** The plugin's version as a number: the digits of the version the platform gives, or 0 before it is known. */
   public static String getVersion() {
      PluginBridge plugin = PluginState.getPlugin();
      // Keeps only the digits, so a version string "2.4.1-beta" gives "241". A missing plugin or a
      // version without digits gives "0".
      String digits = plugin == null ? "" : plugin.getVersionString().replaceAll("[^0-9]", "");
      return digits.isEmpty() ? "0" : digits;
   }
}
