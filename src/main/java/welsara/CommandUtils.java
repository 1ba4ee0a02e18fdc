/*
 * Static helpers shared by commands: resolving a target scope, player names, IDs and online
 * senders, checking permissions, storing punishments and enforcing punishment cooldowns. Each
 * failed check calls BaseTask.messenger.fail and then throws UnreachableException, so a caller
 * continues only when the check passes. The cooldown path starts in checkAlreadyPunished, which
 * picks a cooldown for the sender. It then calls checkRelatedPunishment, which compares timestamps
 * with isWithinWindow and builds the reply from getTimeDifference. Fixed texts and command labels
 * come from a string table that initStrings fills once at class load, and rewriteArguments maps a
 * command label to an extra trailing argument.
 */
package welsara;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import welsara.api.PlayerProvider;

import org.jetbrains.annotations.NotNull;

final class CommandUtils {
   /**
    * Filled once by initStrings from the static initializer; every method here reads it by fixed
    * index.
    */
   private static String[] strings;

   static {
      initStrings();
   }

   /**
    * Asks the sentinel checker to resolve a scope from the arguments for the task's server. A null
    * or empty name in that result sends the fallback through the sentinel's resolve instead, so a
    * target is produced even when the arguments name none.
    */
   public static final String resolveTarget(@NotNull BaseTask task, @NotNull PlatformSender sender, @NotNull String[] args, @NotNull String fallback) {
      ExemptChecker resolver = ServerScope.sentinel;
      String serverName = task.getTask().serverName();
      // Arrays.asList over Arrays.copyOf gives the checker a list backed by its own array, so
      // writes through the list cannot reach args.
      ServerScope resolved = resolver.check(sender, Arrays.asList(Arrays.copyOf(args, args.length)), serverName, false);
      CharSequence result = resolved.getName();
      return result == null || result.length() == 0 ? ServerScope.sentinel.resolve(fallback, serverName, sender) : resolved.getName();
   }

   // Applies the default fallback when bit 4 of the mask is set.
   public static String resolveTarget(BaseTask task, PlatformSender sender, String[] args, String fallback, int mask, Object marker) {
      if ((mask & 4) != 0) {
         // Overwrites whatever fallback was passed with the configured default target.
         fallback = task.getConfig().getSettings().getDefaultTarget();
      }

      return resolveTarget(task, sender, args, fallback);
   }

   public static final void sendMessage(@NotNull BaseTask task, @NotNull CharSequence message) {
      // The message goes to the sender the messenger treats as current, not to a sender held by
      // the task; with no current sender it is dropped without error.
      PlatformSender sender = (PlatformSender)BaseTask.messenger.currentSender().get();
      if (sender != null) {
         BaseTask.messenger.sendMessage(sender, message);
      }

   }

   public static final void applyPunishment(@NotNull BaseTask task, @NotNull Punishment punishment) {
      // The insert comes first so the session can report the stored id, and the id is set before
      // listeners are notified, so they see the persisted identifier.
      task.getTask().getSession().insert(punishment);
      punishment.setId(task.getTask().getSession().getId(punishment));
      EventDispatcher.INSTANCE.notifyEntryAdded(task.getServer(), punishment);
   }

   public static final void sendMessageTo(@NotNull BaseTask task, @NotNull EventType type, @NotNull CharSequence message) {
      // Broadcasts through the task's session using its $default form with mask 4, the same mask
      // convention as the $default helpers in this class.
      DatabaseSession.broadcast$default(task.getTask().getSession(), type, message, 0L, 4, (Object)null);
   }

   public static final void checkAlreadyPunished(@NotNull AbstractCommand command, @NotNull Punishment punishment, @NotNull ResolvedPlayer player) {
      DatabaseSession manager = command.getTask().getSession();
      // The new punishment's timestamp is the reference point for every window comparison below.
      long time = punishment.getTime();
      if (command.getSender().isConsole()) {
         long cooldown = command.getConfig().getSettings().getDefaultCooldown();
         // A console cooldown of zero or less skips the check entirely; otherwise only the
         // target's active punishment is compared, with no global window and no executor check.
         if (cooldown > 0L) {
            checkRelatedPunishment(punishment, manager, time, cooldown, 0L, player, false);
         }

         return;
      }

      // Records are sorted by MetricComparator first, so the loop below takes the best-ranked
      // match rather than the config order.
      List records = ListFactory.sortedWith((Iterable)command.getConfig().getSettings().getRecords(), new MetricComparator(command, punishment, player));
      Config config = command.getConfig();
      if (config.isDebug()) {
         // In debug mode the sorted records are dumped before matching.
         config.debugAll(records);
      }

      Iterator iterator = records.iterator();
      CooldownGroup match = null;
      while (iterator.hasNext()) {
         CooldownGroup record = (CooldownGroup)iterator.next();
         Config debugConfig = command.getConfig();
         if (debugConfig.isDebug()) {
            debugConfig.debug(strings[0] + record.getPermission() + ' ' + command.getSender().hasPermission(record.getPermission()));
         }

         // A record whose permission equals the fixed entry strings[1] matches any sender;
         // otherwise the sender must hold the record's permission, and the first match wins.
         if (Checks.areEqual(record.getPermission(), strings[1]) || command.getSender().hasPermission(record.getPermission())) {
            match = record;
            break;
         }
      }

      // With no matching record, no cooldown applies and the punishment passes.
      if (match != null) {
         long cooldown = match.getTimings().getCooldown(punishment);
         Config logConfig = command.getConfig();
         // The chosen cooldown is logged only when the config reports log level 5.
         if (logConfig.isLogLevel((byte)5)) {
            logConfig.debug(command.getSender().getName() + strings[2] + punishment.getType().getName() + strings[3] + DurationText.format$default(Mode.FULL, cooldown, false, 2, (Object)null) + '.');
         }

         if (cooldown > 0L) {
            PlatformSender sender = command.getSender();
            // Holding either the general bypass permission or the one built from the punishment
            // type's name skips the cooldown.
            String[] bypassPermissions = new String[]{strings[4], strings[5] + punishment.getType().getName()};
            boolean bypass = false;
            for (String permission : bypassPermissions) {
               if (sender.hasPermission(permission)) {
                  bypass = true;
                  break;
               }
            }

            if (!bypass) {
               // Mask 32 turns the executor checks on, so a player is also limited by their own
               // latest punishment of this type and by the global cooldown.
               checkRelatedPunishment$default(punishment, manager, time, cooldown, match.getTimings().getGlobalCooldown(), player, false, 32, (Object)null);
            }
         }
      }
   }

   /**
    * Fails the command when a related punishment falls inside the window. The target check uses
    * the active punishment with the same UUID, IP, type and server. With checkExecutor, the
    * executor's latest punishment of that type on that server is checked against the window while
    * it is active, and against globalWindow once it is inactive.
    */
   private static final void checkRelatedPunishment(Punishment punishment, DatabaseSession manager, long time, long window, long globalWindow, ResolvedPlayer player, boolean checkExecutor) {
      Punishment active = DatabaseSession.findActive$default(manager, punishment.getUuid(), punishment.getIp(), punishment.getType(), punishment.getServer(), true, false, 32, (Object)null);
      if (active != null && (active.isActive() && isWithinWindow(active, time, window))) {
         long remaining = getTimeDifference(active, time, window);
         // The throw stops the method if fail returns, so a caller gets past this check only when
         // no window is hit.
         BaseTask.messenger.fail(formatPunishmentMessage(active, player, remaining));
         throw new UnreachableException();
      }

      if (checkExecutor) {
         // This lookup is keyed by the executor's UUID, not the target's, so it limits how often
         // one executor repeats this type on this server.
         Punishment latest = manager.findLatest(punishment.getExecutorUuid(), punishment.getType(), punishment.getServer());
         if (latest != null && (latest.isActive() && isWithinWindow(latest, time, window))) {
            long remaining = getTimeDifference(latest, time, window);
            BaseTask.messenger.fail(formatPunishmentMessage(latest, player, remaining));
            throw new UnreachableException();
         }

         // The global window applies only when it is positive, the latest record's executor
         // matches and that record is no longer active. An expired punishment therefore still
         // blocks repeats until globalWindow has passed.
         if (globalWindow > 0L && Checks.areEqual(latest != null ? (Object)latest.getExecutor() : (Object)null, punishment.getExecutorUuid()) && !latest.isActive() && isWithinWindow(latest, time, globalWindow)) {
            long remaining = getTimeDifference(latest, time, globalWindow);
            BaseTask.messenger.fail(formatPunishmentMessage(latest, player, remaining));
            throw new UnreachableException();
         }
      }
   }

   // Forces the executor check on when bit 0x20 of the mask is set.
   static void checkRelatedPunishment$default(Punishment punishment, DatabaseSession manager, long time, long window, long globalWindow, ResolvedPlayer player, boolean checkExecutor, int mask, Object marker) {
      if ((mask & 0x20) != 0) {
         checkExecutor = true;
      }

      checkRelatedPunishment(punishment, manager, time, window, globalWindow, player, checkExecutor);
   }

   private static final boolean isWithinWindow(Punishment punishment, long time, long window) {
      // Only strictly later times count, so equal timestamps fall outside. For example, a
      // punishment at 10000 with time 15000 and window 10000 gives 5000 <= 10000, which is within.
      return time > punishment.getTime() && time - punishment.getTime() <= window;
   }

   private static final long getTimeDifference(Punishment punishment, long time, long window) {
      // Gives the remaining wait plus one extra second: with 5000 ms elapsed and a 10000 ms
      // window, 5000 - 11000 = -6000, returned as 6000. Math.abs turns the negative in-window
      // value into that positive remainder.
      long difference = time - punishment.getTime() - (window + 1000L);
      return Math.abs(difference);
   }

   private static final CharSequence formatPunishmentMessage(Punishment punishment, ResolvedPlayer player, long remaining) {
      // Fills the recently-punished message with the player, puts the full duration text at
      // strings[6] and whole seconds at strings[7] (6000 ms gives 6), then adds the punishment's
      // own fields.
      return MessageFormatter.withPunishment((CharSequence)MessageFormatter.replace((CharSequence)CharUtils.replaceAll(MessageFormatter.withPlayer((CharSequence)Message.RECENTLY_PUNISHED, player), new CharSequence[]{(CharSequence)strings[6], (CharSequence)DurationText.format$default(Mode.FULL, remaining, false, 2, (Object)null)}), (CharSequence)strings[7], Long.valueOf(remaining / 1000L)), punishment);
   }

   public static final String resolvePlayerName(@NotNull BaseTask task, @NotNull String name) {
      // Names with type code 0 are passed to the player provider for resolution; every other type
      // is returned as given.
      switch(IdentifierUtils.instance.typeOf(name).getCode()) {
      case 0:
         return PlayerProvider.get().provide(name);
      default:
         return name;
      }
   }

   public static final String getPlayerId(@NotNull BaseTask task, @NotNull String name) {
      // Only player names are looked up; other identifiers come back unchanged.
      if (!IdentifierUtils.instance.isPlayerName(name)) {
         return name;
      } else {
         long id = ((IdEncoder)task.getConfig().getIdEncoder().getValue()).lookupId(name);
         // A result of -1 means the encoder has no id for the name, so the name itself is
         // returned; otherwise the id comes back as decimal text.
         return id == -1L ? name : String.valueOf(id);
      }
   }

   public static final PlatformSender findPlayer(@NotNull BaseTask task, @NotNull String name) {
      // Type code 1 is matched exactly against session UUIDs, and null is returned when no online
      // session has that UUID.
      if (IdentifierUtils.instance.typeOf(name).getCode() == 1) {
         PlatformSender[] players = task.getServer().getSessions();
         for (PlatformSender player : players) {
            if (Checks.areEqual(player.getUuid(), name)) {
               return player;
            }
         }

         return null;
      } else {
         String search = name;
         boolean prefixMatching = task.getConfig().getSettings().isPrefixMatching();
         if (prefixMatching) {
            // Lowercasing with Locale.ENGLISH keeps case folding independent of the default
            // locale.
            search = name.toLowerCase(Locale.ENGLISH);
         }

         PlatformSender partialMatch = null;
         for (PlatformSender player : task.getServer().getSessions()) {
            String playerName = player.getName();
            if (prefixMatching) {
               // Later prefix matches overwrite earlier ones, so the last matching session in
               // iteration order is kept.
               if (StringUtils.startsWith$default(playerName.toLowerCase(Locale.ENGLISH), search, false, 2, (Object)null)) {
                  partialMatch = player;
               }
            }

            // An exact match returns at once and beats any prefix match; with prefix matching on,
            // the text compared here is the lowercased name.
            if (StringUtils.equals(playerName, search, true)) {
               return player;
            }
         }

         // Null when neither an exact nor a prefix match was found; with prefix matching off, only
         // exact matches are ever returned.
         return partialMatch;
      }
   }

   public static final void requirePermission(@NotNull BaseTask task, @NotNull PlatformSender sender, @NotNull String permission) {
      if (!sender.hasPermission(permission)) {
         BaseTask.messenger.fail((CharSequence)Message.NO_PERMISSION);
         throw new UnreachableException();
      }
   }

   public static final void requirePermission(@NotNull AbstractCommand command, @NotNull String permission) {
      PlatformSender sender = command.getSender();
      if (!sender.hasPermission(permission)) {
         BaseTask.messenger.fail((CharSequence)Message.NO_PERMISSION);
         throw new UnreachableException();
      }
   }

   /**
    * An empty permissions array never sets allowed, so the check fails.
    */
   public static final void requireAnyPermission(@NotNull BaseTask task, @NotNull PlatformSender sender, @NotNull String[] permissions) {
      boolean allowed = false;
      for (String permission : permissions) {
         if (sender.hasPermission(permission)) {
            allowed = true;
            break;
         }
      }

      if (!allowed) {
         BaseTask.messenger.fail((CharSequence)Message.NO_PERMISSION);
         throw new UnreachableException();
      }
   }

   public static final void checkTargetPermissions(@NotNull BaseTask task, @NotNull AppliedTemplate repository, @NotNull TemplateLevel equality) {
      String categoryPermission = repository.getCategory().getPermission();
      String permission = equality.getPermission();
      // A null permission on the category or the level means no requirement; the category is
      // checked before the level.
      if (categoryPermission != null && !task.getSender().hasPermission(categoryPermission)) {
         BaseTask.messenger.fail((CharSequence)Message.NO_PERMISSION);
         throw new UnreachableException();
      }

      if (permission != null && !task.getSender().hasPermission(permission)) {
         BaseTask.messenger.fail((CharSequence)Message.NO_PERMISSION);
         throw new UnreachableException();
      }
   }

   private static final ResolvedPlayer findPunishment(BaseTask task, String name) {
      try {
         ResolvedPlayer player = task.getTask().getSession().lookupPlayer(name);
         if (player != null) {
            return player;
         }

         // A missing player becomes a PlayerNotFoundException, which the catch below rethrows
         // unchanged along with any lookup error.
         throw (Throwable)(new PlayerNotFoundException());
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so the throw here only satisfies the compiler.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Looks the name up. With followUuid set, it repeats the lookup by the record's UUID when that
    * UUID is version 4 and the name was not already a UUID, so a name lookup ends on the record
    * keyed by its UUID.
    */
   public static final ResolvedPlayer resolvePunishment(@NotNull BaseTask task, @NotNull String name, boolean followUuid) {
      ResolvedPlayer player = findPunishment(task, name);
      if (followUuid) {
         String uuid = player.getUuid();
         Character version;
         // Character 14 of a UUID string holds its version digit.
         boolean versionFour = uuid != null && (version = StringUtils.getOrNull((CharSequence)uuid, 14)) != null && version.charValue() == '4';
         if (versionFour && !IdentifierUtils.isUuid(name)) {
            String resolvedUuid = player.getUuid();
            Checks.checkNotNull(resolvedUuid);
            return findPunishment(task, resolvedUuid);
         }
      }

      return player;
   }

   // Enables UUID following when bit 2 of the mask is set.
   public static ResolvedPlayer resolvePunishment(BaseTask task, String name, boolean followUuid, int mask, Object marker) {
      if ((mask & 2) != 0) {
         followUuid = true;
      }

      return resolvePunishment(task, name, followUuid);
   }

   /**
    * Returns a copy of args with one extra slot at the end, filled with a value chosen from the
    * command label.
    */
   public static final String[] rewriteArguments(@NotNull TabCompleter completer, @NotNull String label, @NotNull String[] args) {
      String command = label;
      int length = args.length;
      String[] result = new String[length + 1];
      // Copies every argument into the front of result, leaving the last slot for the label's
      // value.
      ArrayUtils.copyInto$default(args, result, 0, 0, 0, 14, (Object)null);
      boolean prefixed = StringUtils.startsWith$default(command, strings[14], false, 2, (Object)null);
      if (prefixed) {
         // After a strings[14] prefix, four characters are removed; the prefixed flag is kept so a
         // suffix is appended at the end.
         command = command.substring(4);
      }

      boolean namespaced = StringUtils.startsWith$default(command, strings[16], false, 2, (Object)null);
      if (namespaced) {
         // A namespace prefix is dropped by the length of strings[17] before matching.
         command = command.substring(strings[17].length());
      }

      matched: {
         // Each case compares the hash and then calls equals, so a label with a colliding hash
         // still needs the exact string. Several labels share one value, for example three labels
         // map to strings[30].
         switch(command.hashCode()) {
         case -1396405339:
            if (command.equals(strings[19])) {
               result[length] = strings[30];
               break matched;
            }
            break;
         case -1182108736:
            if (command.equals(strings[26])) {
               result[length] = strings[31];
               break matched;
            }
            break;
         case -1062781696:
            if (command.equals(strings[25])) {
               result[length] = strings[31];
               break matched;
            }
            break;
         case -840405966:
            if (command.equals(strings[28])) {
               result[length] = strings[33];
               break matched;
            }
            break;
         case -840127329:
            if (command.equals(strings[22])) {
               result[length] = strings[35];
               break matched;
            }
            break;
         case 3363353:
            if (command.equals(strings[27])) {
               result[length] = strings[32];
               break matched;
            }
            break;
         case 3641990:
            if (command.equals(strings[20])) {
               result[length] = strings[34];
               break matched;
            }
            break;
         case 93503862:
            if (command.equals(strings[24])) {
               result[length] = strings[30];
               break matched;
            }
            break;
         case 100403592:
            if (command.equals(strings[23])) {
               result[length] = strings[30];
               break matched;
            }
            break;
         case 111426262:
            if (command.equals(strings[21])) {
               result[length] = strings[29];
               break matched;
            }
            break;
         default:
            break;
         }

         // An unmatched namespaced label returns the original args, without the extra slot or the
         // suffix.
         if (namespaced) {
            return args;
         }

         // Any other unmatched label gets the fallback value strings[36].
         result[length] = strings[36];
      }

      if (prefixed) {
         // A prefixed label gets strings[37] appended to whichever value was chosen.
         result[length] = result[length] + strings[37];
      }

      return result;
   }

   private static final void initStrings() {
      // Entries are read by fixed index throughout this class, so their positions must not shift.
      strings = new String[]{StringDecoder.decode("", 1059412923), StringDecoder.decode("", -1933109733), StringDecoder.decode("", -1918173920), StringDecoder.decode("", -632945652), StringDecoder.decode("", -1001457106), StringDecoder.decode("", -1585227767), StringDecoder.decode("", 1677088084), StringDecoder.decode("", -336211657), StringDecoder.decode("", 342798102), StringDecoder.decode("", -1316374642), StringDecoder.decode("", 1161702334), StringDecoder.decode("", 1652185527), StringDecoder.decode("", 1611174443), StringDecoder.decode("", -1141597261), StringDecoder.decode("", 1655828617), StringDecoder.decode("", 1850438832), StringDecoder.decode("", -332837587), StringDecoder.decode("", -1962442737), StringDecoder.decode("", -1112623045), StringDecoder.decode("", -1660461830), StringDecoder.decode("", 83535136), StringDecoder.decode("", -377553337), StringDecoder.decode("", 1866794384), StringDecoder.decode("", 879919492), StringDecoder.decode("", 1473571868), StringDecoder.decode("", 918372718), StringDecoder.decode("", 209618345), StringDecoder.decode("", -972774603), StringDecoder.decode("", -26117126), StringDecoder.decode("", -1242451145), StringDecoder.decode("", 1791034897), StringDecoder.decode("", -1266991863), StringDecoder.decode("", 1424289516), StringDecoder.decode("", -2120122803), StringDecoder.decode("", -343121154), StringDecoder.decode("", -1270779244), StringDecoder.decode("", 875685795), StringDecoder.decode("", -1394162101)};
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast unchecked, so the original throwable propagates as it is; the
      // declared return type lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }

   /** {@link #checkAlreadyPunished} under the name the punish command uses. */
   public static final void applyPunishment(@NotNull AbstractCommand command, @NotNull Punishment punishment, @NotNull ResolvedPlayer player) {
      checkAlreadyPunished(command, punishment, player);
   }

   /** {@link #sendMessageTo} under the name the punish command uses. */
   public static final void logDebug(@NotNull BaseTask task, @NotNull EventType type, @NotNull CharSequence message) {
      sendMessageTo(task, type, message);
   }
}
