/*
 * Runs a punishment command end to end: it parses the arguments into flags, an optional matched
 * template, a player argument and a reason, then either schedules a confirmation for a target that
 * is not online or records and announces the punishment for one that is. execute opens a database
 * session from the batch writer and puts it in the writer's thread-local for the length of the
 * call, so helpers reached during the call can find it. The session is closed and the thread-local
 * cleared in finally blocks whether the command succeeds, aborts or fails. announcePunishment
 * applies the punishment unless its reason names an exempt entry, messages the player, then calls
 * broadcast and sendNotifications. Every literal the command compares against comes from the
 * strings table, which the static initializer fills before any instance exists.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PunishmentCommand extends PunishmentCommandBase {
    /**
     * Text constants read by position, 62 entries (indexes 0 to 61), filled once by initStrings;
     * every index used in this class must stay inside that range.
     */
    private static String[] strings;

    static {
        // Must run before any constructor call, because the constructor reads strings[61].
        initStrings();
    }

    /**
     * The outer catch rethrows every throwable through sneakyThrow, so checked SQLExceptions reach
     * the caller even though execute declares none.
     */
    @Override
    public void execute(@NotNull PlatformSender sender, @NotNull String[] args) {
        try {
            // Kept in a local so the finally at the end can clear the same writer's thread-local
            // even if getBatchWriter would later return another writer.
            BatchWriter batchWriter = getBatchWriter();
            try {
                // Lets the SQLException handler below compile.
                if (false) {
                    throw (SQLException) null;
                }
                // Publishing the session in the thread-local lets code reached during this call
                // use it; the finally that removes it stops later work on the same thread from
                // seeing a closed session.
                DatabaseSession manager = batchWriter.openSession(false);
                batchWriter.getThreadLocal().set(manager);
                // The error recorded by the catch below is passed to closeFinally, so the close
                // helper knows whether the body threw.
                Closeable closeable = (Closeable) manager;
                Throwable error = null;
                try {
                    // The command goes on only when the database is present and the
                    // configuration is not ready or its key does not match the sender.
                    guard: {
                        // Any exception here, including the deliberate NullPointerException and
                        // any failure from the config or key lookups, ends the command silently.
                        // Traced: no database leads to the throw and a return; database present
                        // but config not ready continues; ready config whose key hash differs from
                        // the sender source's hash continues; an equal hash returns.
                        try {
                            if (MainCommand.database != null) {
                                if (!getConfig().isReady()) {
                                    break guard;
                                }
                                Config config = getConfig();
                                String name = getName();
                                String[] keys = null;
                                // The hash only picks a candidate case and equals confirms it, so
                                // two names sharing a hash cannot be confused; a name that matches
                                // none of the three gets a single key built from strings[12] plus
                                // the name.
                                switch (name.hashCode()) {
                                    case -1320563219:
                                        if (name.equals(strings[0])) {
                                            keys = new String[]{strings[3], strings[4], strings[5], strings[6], strings[7]};
                                        }
                                        break;
                                    case 712910260:
                                        if (name.equals(strings[1])) {
                                            keys = new String[]{strings[10], strings[11]};
                                        }
                                        break;
                                    case 926934164:
                                        if (name.equals(strings[2])) {
                                            keys = new String[]{strings[8], strings[9]};
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                if (keys == null) {
                                    keys = new String[]{strings[12] + name};
                                }
                                if (new ConfigKey(config, keys).hash() != sender.getSource().hashCode()) {
                                    break guard;
                                }
                            }
                            throw new NullPointerException();
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    // Starts from the configured default; silence flags below can raise or clear
                    // it, each depending on the sender's permissions.
                    boolean silent = getConfig().getSettings().isSilentDefault();
                    boolean targetSilent = false;
                    boolean reasonStarted = false;
                    // A mutable holder so flags can replace the displayed executor name, and the
                    // confirmation listener sees the same object.
                    NameHolder holder = new NameHolder();
                    holder.name = NameResolver2.resolveName(sender);
                    // Players are recorded by name, other senders by their UUID string; a
                    // permitted flag can replace it below.
                    String executor = sender.isPlayer() ? sender.getName() : sender.getUuid();
                    AppliedTemplate serverEntry = null;
                    // Stays -1 when no template matches; that value reaches the debug log, message
                    // rendering and broadcasts.
                    int index = -1;
                    ArrayList<String> strippedArgs = new ArrayList<>();
                    // An argument counts as a flag only while the reason marker strings[14] has
                    // not been seen, it starts with '-', and it is not strings[13]; after the
                    // marker every argument, dashed or not, goes to the template/plain branch.
                    for (String arg : args) {
                        if (!reasonStarted && StringUtils.startsWith((CharSequence) arg, '-', false, 2, null)
                                && !Checks.isEqual((Object) arg, (Object) strings[13])) {
                            if (Checks.isEqual((Object) arg, (Object) strings[14])) {
                                reasonStarted = true;
                            } else {
                                // All leading dashes are removed, so "-x" and "--x" give the same
                                // flag text.
                                String flag = StringUtils.trimStart(arg, new char[]{'-'});
                                // A silence flag is always consumed by continue: with either
                                // permission it sets silent, without them it is simply dropped
                                // rather than kept as an argument.
                                if (Checks.isEqual((Object) flag, (Object) strings[15])
                                        || Checks.isEqual((Object) flag, (Object) strings[16])
                                        || Checks.isEqual((Object) flag, (Object) (strings[17] + Message.SILENT_FLAG_SUFFIX))) {
                                    boolean permitted = false;
                                    for (String permission : new String[]{strings[18], strings[19]}) {
                                        if (sender.hasPermission(permission)) {
                                            permitted = true;
                                            break;
                                        }
                                    }
                                    if (permitted) {
                                        silent = true;
                                    }
                                    continue;
                                }
                                if (!Checks.isEqual((Object) flag, (Object) strings[20])
                                        && !Checks.isEqual((Object) flag, (Object) (strings[21] + Message.PERMISSION_SUFFIX))
                                        && !Checks.isEqual((Object) flag, (Object) strings[22])) {
                                    // A one-letter flag only has an effect when it equals
                                    // strings[24] and the sender holds strings[25]; any other
                                    // one-letter flag is discarded, never added to strippedArgs.
                                    if (flag.length() == 1) {
                                        if (Checks.isEqual((Object) flag, (Object) strings[24])) {
                                            if (sender.hasPermission(strings[25])) {
                                                silent = true;
                                                targetSilent = true;
                                            }
                                        }
                                    } else {
                                        // Each prefixed form needs its own permission; when the
                                        // prefix matches but the permission is missing, the
                                        // argument falls through to the next checks and is finally
                                        // kept as a plain argument. A later permitted name flag
                                        // overwrites an earlier one.
                                        if (StringUtils.startsWith(flag, strings[26], false, 2, null)) {
                                            if (sender.hasPermission(strings[27])) {
                                                holder.name = StringUtils.substringAfter(flag, strings[28], null, 2, null);
                                                continue;
                                            }
                                        }
                                        if (StringUtils.startsWith(flag, strings[29], false, 2, null)) {
                                            if (sender.hasPermission(strings[30])) {
                                                holder.name = StringUtils.substringAfter(flag, strings[31], null, 2, null);
                                                continue;
                                            }
                                        }
                                        if (StringUtils.startsWith(flag, strings[32], false, 2, null)) {
                                            if (sender.hasPermission(strings[33])) {
                                                executor = IdParser.parse(StringUtils.substringAfter(flag, strings[34], null, 2, null));
                                                continue;
                                            }
                                        }
                                        // Unrecognised long flags are kept whole, dashes included,
                                        // so they become the player argument or part of the
                                        // reason.
                                        strippedArgs.add(arg);
                                    }
                                } else {
                                    // The three clearing flags reset both silent and targetSilent,
                                    // but only for a sender holding strings[23]; otherwise the
                                    // flag is dropped.
                                    if (sender.hasPermission(strings[23])) {
                                        silent = false;
                                        targetSilent = false;
                                    }
                                }
                            }
                        } else {
                            // Only the first argument the matcher accepts becomes the template;
                            // after that, matching is skipped. Example: "Steve t1 t2 spam" where
                            // t1 and t2 both match gives serverEntry t1 and strippedArgs [Steve,
                            // t2, spam].
                            AppliedTemplate matched = serverEntry != null ? null
                                    : getConfig().getMatcher().match(BanType.PUNISHMENT, arg);
                            if (matched != null) {
                                serverEntry = matched;
                            } else {
                                strippedArgs.add(arg);
                            }
                        }
                    }
                    String reason;
                    // The first kept argument is the player, the rest form the reason. Example:
                    // [Steve, spam, again] joins "spam" and "again" with strings[37]; a lone
                    // [Steve] uses strings[35] as the reason.
                    if (strippedArgs.size() == 1) {
                        reason = strings[35];
                    } else {
                        Object[] argArray = strippedArgs.toArray(new String[0]);
                        reason = ArrayUtils.joinToString(ArrayUtils.copyOfRange(argArray, 1, strippedArgs.size()),
                                (CharSequence) strings[37], null, null, 0, null, null, 62, null);
                    }
                    // The player argument is resolved through this command's helper before the
                    // lookup of a matching player.
                    String playerArg = CommandUtils.resolvePlayerName(this, (String) CollectionUtils.firstOrNull(strippedArgs));
                    PlatformSender target = CommandUtils.findPlayer((AbstractCommand) this, playerArg);
                    String uid = target != null ? target.getUuid() : null;
                    String name = target != null ? target.getName() : null;
                    // When no player is found, the identity comes from the resolver if the backend
                    // is available, otherwise it is built from the argument text itself with
                    // strings[39] as its extra value.
                    if (name == null) {
                        MainCommand mainCommand = (MainCommand) getBridge().getDatabase().get(strings[38]);
                        // The main command registered under strings[38] must exist; the check
                        // fails the command otherwise.
                        Checks.checkNotNull(mainCommand);
                        ResolvedPlayer resolved;
                        if (mainCommand.isBackendAvailable()) {
                            PlayerIdentity identity = PlayerResolver.resolve(PlayerResolver2.DEFAULT, playerArg);
                            String resolvedName = identity.getName();
                            UUID id = identity.getUuid();
                            resolved = new ResolvedPlayer(resolvedName, id != null ? id.toString() : null, null, new Date());
                        } else {
                            resolved = new ResolvedPlayer(playerArg, UuidUtils.toUuid(playerArg), strings[39], new Date());
                        }
                        uid = resolved.getRawUuid();
                        name = resolved.getRawName();
                    }
                    // A template is applied only when a name is known. The session chooses the
                    // level from the template, name and the target's extra value; the log shows it
                    // one-based, e.g. index 1 of three levels prints "2/3".
                    if (serverEntry != null && name != null) {
                        TemplateLevel defaultInfo = serverEntry.getInfo();
                        index = manager.resolveIndex(serverEntry, name, target != null ? target.getExtra() : null);
                        TemplateLevel info = serverEntry.getServer(index);
                        getConfig().log((Object) (strings[40] + serverEntry.getName().getKey() + strings[41]
                                + serverEntry.getScope() + strings[42] + (index + 1) + '/'
                                + serverEntry.getServers().size()));
                        // The fallback order is the chosen level's reason, then the template's
                        // default reason, then the original blank reason.
                        if (StringUtils.isBlank((CharSequence) reason)) {
                            // Fall back to the template's reason when none was given
                            String templateReason = info.getReason();
                            if (templateReason == null) {
                                templateReason = defaultInfo.getReason();
                            }
                            if (templateReason == null) {
                                templateReason = reason;
                            }
                            reason = templateReason;
                        }
                        CommandUtils.checkTargetPermissions(this, serverEntry, info);
                    }
                    // CommandAbortException passes through the catch and finally blocks below, so
                    // the session is still closed and the thread-local cleared before it reaches
                    // the caller.
                    if (getConfig().getSettings().isNotifyOnEmpty() && StringUtils.isBlank((CharSequence) reason)) {
                        AbstractCommand.errorSender.send((CharSequence) Message.MESSAGE_BLOCKED);
                        throw new CommandAbortException();
                    }
                    // A reason containing any of three configured fragments needs permission
                    // strings[46].
                    if (StringUtils.contains((CharSequence) reason, (CharSequence) strings[43], false, 2, null)
                            || StringUtils.contains((CharSequence) reason, (CharSequence) strings[44], false, 2, null)
                            || StringUtils.contains((CharSequence) reason, (CharSequence) strings[45], false, 2, null)) {
                        if (!sender.hasPermission(strings[46])) {
                            AbstractCommand.errorSender.send((CharSequence) Message.NOT_ALLOWED);
                            throw new CommandAbortException();
                        }
                    }
                    // Every path through this branch ends with a return or an abort, so the code
                    // after it only runs for an online target.
                    if (target == null || !target.isOnline()) {
                        if (name != null) {
                            HostInfo messenger = getMessenger();
                            Checks.checkNotNull(uid);
                            // When the messenger reports the named player as covered for this
                            // punishment type, the sender needs punish permission to go on; uid
                            // must be known here.
                            if (messenger.isAllowed(name, uid, BanType.PUNISHMENT)) {
                                if (!getMessenger().hasPunishPermission(sender, BanType.PUNISHMENT)) {
                                    AbstractCommand.errorSender.send((CharSequence) Message.TARGET_EXEMPT.format(strings[47], uid));
                                    throw new CommandAbortException();
                                }
                            }
                        }
                        // Confirmation needs an available batch writer and permission strings[48];
                        // failing either gives NOT_PUNISHABLE.
                        if (getBatchWriter().isAvailable()) {
                            if (sender.hasPermission(strings[48])) {
                                // Offline targets are handled after a confirmation round trip
                                EventBus eventBus = (EventBus) getBridge().getPlugin(EventBus.class);
                                // The listener keeps the original args and the shared holder, so
                                // the confirmed run can work from the same input.
                                ConfirmListener listener = new ConfirmListener(playerArg, eventBus, holder, this, sender, args);
                                eventBus.register((PendingAction) listener);
                                if (getBatchWriter().isAvailable()) {
                                    // Debug record of eight fields joined with strings[53]:
                                    // executor, display name, player argument, reason, the two
                                    // silence flags as text, the kind label (code -1 without a
                                    // template) and the level index.
                                    CharSequence[] fields = new CharSequence[8];
                                    fields[0] = (CharSequence) executor;
                                    fields[1] = (CharSequence) (String) holder.name;
                                    fields[2] = (CharSequence) playerArg;
                                    fields[3] = (CharSequence) reason;
                                    fields[4] = (CharSequence) (silent ? strings[49] : strings[50]);
                                    fields[5] = (CharSequence) (targetSilent ? strings[51] : strings[52]);
                                    fields[6] = (CharSequence) PunishmentKinds.label(serverEntry != null ? serverEntry.getKindCode() : (byte) -1);
                                    fields[7] = (CharSequence) String.valueOf(index);
                                    CommandUtils.logDebug(this, LogType.PUNISH,
                                            (CharSequence) ArrayUtils.joinToString(fields, (CharSequence) strings[53], null, null, 0,
                                                    null, null, 62, null));
                                }
                                // The dispatch task runs the registered listener after a delay of
                                // 400 in the bridge's scheduling unit; the sender is told at once
                                // and the command returns without writing a punishment.
                                getBridge().runAsyncLater((Runnable) new DispatchTask(this, (PendingAction) listener), 400L);
                                CommandUtils.sendMessage(this, (CharSequence) Message.PUNISH_NOTICE.format(strings[54], playerArg));
                                return;
                            }
                        }
                        AbstractCommand.errorSender.send(Message.NOT_PUNISHABLE);
                        throw new CommandAbortException();
                    }
                    // When the cache asks for a refresh, a resolve task for the target is queued
                    // on the batch writer rather than run inline.
                    if (PlayerCache.INSTANCE.shouldRefresh(getBridge(), target.getPlayerId())) {
                        getBatchWriter().submit((BatchTask) new PlayerResolveTask(target));
                    }
                    // A target is protected when the messenger reports it for this type, or when
                    // permission exemption is enabled and it holds strings[55] or strings[56];
                    // only senders with punish permission may override.
                    if (getMessenger().canSee(target, BanType.PUNISHMENT)
                            || (getConfig().getSettings().isPermissionExemptEnabled()
                            && (target.hasPermission(strings[55]) || target.hasPermission(strings[56])))) {
                        if (!getMessenger().hasPunishPermission(sender, BanType.PUNISHMENT)) {
                            AbstractCommand.errorSender.send((CharSequence) Message.TARGET_EXEMPT.format(strings[57], target.getUuid()));
                            throw new CommandAbortException();
                        }
                    }
                    String targetName = target.getName();
                    String targetExtra = target.getExtra();
                    // Falls back to the writer's schema name when no server name is known for the
                    // sender.
                    String serverName = getBatchWriter().getName(sender);
                    if (serverName == null) {
                        serverName = getBatchWriter().getSchemaName();
                    }
                    // The start time comes from the open session, so the record uses the session's
                    // clock.
                    long startTime = manager.getStartTime();
                    // The kind code is -1 when no template matched; silent here is the parsed
                    // value, while targetSilent is passed only to announcePunishment.
                    Punishment punishment = new Punishment(BanType.PUNISHMENT, targetName, targetExtra, (CharSequence) reason,
                            executor, (String) holder.name, strings[58], serverName, startTime, 0L,
                            serverEntry != null ? serverEntry.getKindCode() : (byte) -1, silent, false, false, 0L, 24576, null);
                    // Called with a player record built from the online target before the
                    // announcement.
                    CommandUtils.applyPunishment(this, punishment,
                            new ResolvedPlayer(target.getName(), target.getUuid(), target.getExtra(), new Date()));
                    announcePunishment(punishment, targetSilent, target, index, serverEntry);
                } catch (Throwable thrown) {
                    // Recorded so the finally block can hand the failure to the close helper; the
                    // throwable is rethrown unchanged.
                    error = thrown;
                    throw thrown;
                } finally {
                    IoUtils.closeFinally(closeable, error);
                }
            } catch (SQLException e) {
                // An SQLException the writer classifies as a lock error ends the command quietly;
                // any other goes on to the outer catch.
                if (!batchWriter.isLockError((Throwable) e)) {
                    throw e;
                }
                return;
            } finally {
                batchWriter.getThreadLocal().remove();
            }
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so the throw of its return value is never reached; it
            // only ends the branch for the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * execute passes the online target as sender here, so every message below goes to that player.
     * The reason is lowercased with the English locale so the exempt check does not depend on the
     * server's default locale.
     */
    public final void announcePunishment(@NotNull Punishment punishment, boolean silent, @NotNull PlatformSender sender,
                                         int index, @Nullable AppliedTemplate server) {
        DatabaseSession session = getBatchWriter().getSession();
        String reason = punishment.getReason().toString().toLowerCase(Locale.ENGLISH);
        boolean exempt = false;
        // The first configured name found in the lowercased reason makes the punishment exempt;
        // exempt punishments are only logged, still announced.
        for (Object element : getConfig().getSettings().getExemptNames()) {
            if (StringUtils.contains((CharSequence) reason, (CharSequence) (String) element, false, 2, null)) {
                exempt = true;
                break;
            }
        }
        if (!exempt) {
            CommandUtils.applyPunishment(this, punishment);
        } else {
            Config config = getConfig();
            // The exempt note is written only when the configuration allows logging at level 1.
            if (config.isLoggable((byte) 1)) {
                config.log((Object) new StringBuilder().append(strings[60]).append(punishment.getReason()).append('"').toString());
            }
        }
        // Text from the messages file is filled first with the punishment's placeholders and then
        // with the player's; when the file has none, the messenger builds a default subject
        // message.
        CharSequence message = MessageTemplates.render(getMessages(), punishment, session, index, 0, 8, null);
        if (message != null) {
            message = MessageFormatter.format(MessageFormatter.format(message, punishment), sender);
        }
        CharSequence subjectMessage = message;
        if (subjectMessage == null) {
            subjectMessage = (CharSequence) getMessenger().buildSubjectMessage(punishment, sender, session);
        }
        // The player gets the message later through the messenger, and a subtitle formatted for
        // the same punishment and player is sent through the command's message helper; both are
        // skipped for a player who is not online.
        if (sender.isOnline()) {
            getMessenger().sendLater(sender, subjectMessage);
            CommandUtils.sendMessage(this,
                    MessageFormatter.format(MessageFormatter.format((CharSequence) Message.PUNISH_SUBTITLE, punishment), sender));
        }
        broadcast(punishment, silent, sender, index);
        sendNotifications(punishment, new ResolvedPlayer(sender.getName(), sender.getUuid(), sender.getExtra(), new Date()),
                server, index);
    }

    /**
     * Uses the no-reason message when the reason is empty; the Dispatch runs at once on the
     * calling thread rather than being scheduled.
     */
    private final void broadcast(Punishment punishment, boolean silent, PlatformSender sender, int index) {
        CharSequence reason = punishment.getReason();
        new Dispatch(punishment, silent, sender, null,
                (CharSequence) (reason.length() == 0 ? Message.BROADCAST_NO_REASON : Message.BROADCAST), getBridge(), null,
                false, false, index, 448, null).run();
    }

    public PunishmentCommand(@NotNull PluginBridge bridge) {
        super(strings[61], bridge);
    }

    /**
     * Decodes each entry once at class load; the array's order must match every index used in this
     * class.
     */
    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", -337649597),
                StringDecoder.decode("", 1000417546),
                StringDecoder.decode("", 723805386),
                StringDecoder.decode("", -1913062934),
                StringDecoder.decode("", 325855076),
                StringDecoder.decode("", 2078190142),
                StringDecoder.decode("", 556847689),
                StringDecoder.decode("", -1754156598),
                StringDecoder.decode("", 796174011),
                StringDecoder.decode("", 1091484730),
                StringDecoder.decode("", -1896129837),
                StringDecoder.decode("", -236518874),
                StringDecoder.decode("", -1104832916),
                StringDecoder.decode("", 1115977325),
                StringDecoder.decode("", 2089945839),
                StringDecoder.decode("", -297904551),
                StringDecoder.decode("", -1389198430),
                StringDecoder.decode("", -1696693182),
                StringDecoder.decode("", -749172901),
                StringDecoder.decode("", 868038860),
                StringDecoder.decode("", -175684064),
                StringDecoder.decode("", 671821083),
                StringDecoder.decode("", 686442459),
                StringDecoder.decode("", 1589535919),
                StringDecoder.decode("", 56631041),
                StringDecoder.decode("", -175888304),
                StringDecoder.decode("", 759781847),
                StringDecoder.decode("", -608523685),
                StringDecoder.decode("", -18220028),
                StringDecoder.decode("", -612593306),
                StringDecoder.decode("", 1941476206),
                StringDecoder.decode("", 1937799271),
                StringDecoder.decode("", -1951169955),
                StringDecoder.decode("", -1656929458),
                StringDecoder.decode("", 397673329),
                StringDecoder.decode("", -1310247979),
                StringDecoder.decode("", 1158612720),
                StringDecoder.decode("", -575497929),
                StringDecoder.decode("", 1253161220),
                StringDecoder.decode("", 850032522),
                StringDecoder.decode("", -1033312963),
                StringDecoder.decode("", 377533249),
                StringDecoder.decode("", -307354688),
                StringDecoder.decode("", 537159385),
                StringDecoder.decode("", -798021384),
                StringDecoder.decode("", -1248639407),
                StringDecoder.decode("", -505413412),
                StringDecoder.decode("", -1261989369),
                StringDecoder.decode("", 305544656),
                StringDecoder.decode("", -1747368571),
                StringDecoder.decode("", -1817026428),
                StringDecoder.decode("", -189719499),
                StringDecoder.decode("", -603984660),
                StringDecoder.decode("", -1791710758),
                StringDecoder.decode("", -68601618),
                StringDecoder.decode("", -8121328),
                StringDecoder.decode("", -1790393405),
                StringDecoder.decode("", 1802159751),
                StringDecoder.decode("", 2063350077),
                StringDecoder.decode("", -1096539875),
                StringDecoder.decode("", -1980374466),
                StringDecoder.decode("", 2026017246)};
    }

    /**
     * The unchecked cast to T is erased at runtime, so any throwable, checked or not, leaves the
     * method unchanged; the return type lets callers write "throw sneakyThrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The chat module, which finds the messages file's own text for a punishment. */
    private final ChatModule getMessages() {
        return getChatModule();
    }

    /**
     * Gives the punishment's notice to the network's other servers when they share broadcasts: to their staff only
     * when the punishment is silent, else to every player; the player's and the punishment's placeholders filled.
     */
    private final void sendNotifications(@NotNull Punishment punishment, @NotNull ResolvedPlayer player, @Nullable AppliedTemplate server, int index) {
        // Both the configuration's sync setting and the batch writer's sync support must be on;
        // otherwise nothing is sent.
        if (!getConfig().getSettings().syncBroadcasts() || !getBatchWriter().isSyncEnabled()) {
            return;
        }
        // Chooses between the same two messages as broadcast, so local and remote notices match;
        // silence is read from the punishment itself.
        CharSequence text = punishment.getReason().length() == 0 ? Message.BROADCAST_NO_REASON : Message.BROADCAST;
        CommandUtils.sendMessageTo(this, punishment.isSilent() ? EventType.BROADCAST : EventType.MESSAGE,
                MessageFormatter.withPlayer(MessageFormatter.withPunishment(text, punishment), player));
    }
}
