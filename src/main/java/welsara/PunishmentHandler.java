/*
 * Decides at login whether a connecting player is let in, on three platforms chosen by
 * plugin().platform(). handleEvent, also reached through handle and onConnect, reads name, uuid
 * and ip from the platform event and rejects over-long names. It then opens a database session and
 * looks, in turn, for a linked alias, an active punishment or a ban found by the notifier. A match
 * goes to broadcastPunishment or logAndNotify, which may deny the login through sendMessage, and
 * the login is then recorded with whether such a branch ran.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class PunishmentHandler extends BaseTask {
    private static String[] strings;

    public final void handleEvent(@NotNull Object sender) {
        try {
            try {
                Config config = this.config();
                // platform 0, 1 and 2 each have their own helper
                LoginInfo info;
                // Only platform 0 passes the configured player lookup mode when reading the event.
                switch (this.plugin().platform()) {
                    case 0:
                        info = BukkitHelper.INSTANCE.toPlayerData(sender, this.config().settings().playerLookupMode());
                        break;
                    case 1:
                        info = JavaType.INSTANCE.toPlayerInfo(sender);
                        break;
                    case 2:
                        info = ProxyPlatform.INSTANCE.toPlayerInfo(sender);
                        break;
                    default:
                        PunishmentKinds.unreachable();
                        throw null;
                }
                String name = info.name();
                String uuid = info.uuid();
                String ip = info.ip();
                byte maxLen = config.settings().maxNameLength();
                // The byte limit goes through UnsignedMath.compare and UnsignedText.toText rather
                // than a plain signed comparison.
                if (UnsignedMath.compare(name.length(), maxLen) > 0) {
                    this.plugin().getLogger().warning(strings[0] + name + strings[1] + UnsignedText.toText(maxLen) + strings[2]);
                    // sendMessage is called with broadcast false, so its condition holds and it
                    // denies and returns true. An over-long name therefore always ends handleEvent
                    // here, before any database work or recordLogin.
                    if (this.sendMessage(sender, uuid, name,
                            (CharSequence) TextBuilder.colored(ChatStyle.PRIMARY,
                            strings[3] + ChatStyle.HIGHLIGHT + UnsignedText.toText(maxLen) + ' ' + ChatStyle.PRIMARY + strings[4] + ChatStyle.ACCENT + ChatStyle.EMPHASIS + name.length()), null, strings[5], false)) {
                        return;
                    }
                }
                String server;
                // The server name feeds both the exemption test and the punishment lookup;
                // platform 0 takes it from the writer, the others from the event.
                switch (this.plugin().platform()) {
                    case 0:
                        server = this.writer().serverName();
                        break;
                    case 1:
                        server = JavaType.INSTANCE.serverName(sender);
                        break;
                    case 2:
                        server = ProxyPlatform.INSTANCE.serverName(sender);
                        break;
                    default:
                        PunishmentKinds.unreachable();
                        throw null;
                }
                boolean broadcasted = false;
                BatchWriter writer = this.writer();
                try {
                    // never runs; lets the SQLException handler below compile
                    if (false) {
                        throw (SQLException) null;
                    }
                    // The session is published through writer.current() for the whole lookup and
                    // removed in the finally, whether the body returns, throws or recovers.
                    DatabaseSession manager = writer.open(false);
                    writer.current().set(manager);
                    Closeable closeable = (Closeable) manager;
                    Throwable error = null;
                    try {
                        boolean shouldCheck;
                        switch (this.plugin().platform()) {
                            case 0: {
                                // Platform 0 uses one global bypass switch, while platforms 1 and
                                // 2 skip the check per server name.
                                shouldCheck = !this.config().settings().bypassCheck();
                                break;
                            }
                            case 1: 
                            case 2: {
                                Set exemptNames = this.config().settings().exemptNames();
                                shouldCheck = !exemptNames.contains(server.toLowerCase(Locale.ENGLISH));
                                break;
                            }
                            default: {
                                PunishmentKinds.unreachable();
                                throw null;
                            }
                        }
                        if (shouldCheck) {
                            // This result is only logged at debug level 3 unless no linked alias
                            // is found.
                            Punishment ban = DatabaseSession.findActive(manager, uuid, ip, null, server, false, false, 52, null);
                            if (config.isDebugLevel((byte) 3)) {
                                config.debug(strings[7] + name + strings[8] + uuid + strings[9] + ban);
                            }
                            if (config.isDebugLevel((byte) 10)) {
                                config.debug(strings[10] + manager.describe());
                            }
                            // The alias lookup needs a secondary store; a null store or a null
                            // alias falls through to the ban checks.
                            ReflectiveLookup storage = this.config().getSecondary();
                            String linked = storage != null ? storage.resolveAlias(ip) : null;
                            // The branches are tried in order and at most one runs: linked alias,
                            // then an active ban the notifier does not treat as bypassed, then a
                            // ban found through the notifier. broadcasted becomes true whenever a
                            // branch runs, even if sendMessage then admits the player.
                            if (linked != null) {
                                this.broadcastPunishment(sender, linked, uuid, name);
                                broadcasted = true;
                            } else if (ban != null && !this.notifier().isBypassed(manager, ban, name)) {
                                this.logAndNotify(sender, uuid, name, ip, server, ban, manager);
                                broadcasted = true;
                            } else {
                                Punishment active = this.notifier().findPunishment(manager, name, uuid, server, BanType.BAN);
                                if (active != null) {
                                    this.logAndNotify(sender, uuid, name, ip, server, active, manager);
                                    broadcasted = true;
                                }
                            }
                        }
                    }
                    catch (Throwable thrown) {
                        error = thrown;
                        throw thrown;
                    }
                    finally {
                        Closer.closeFinally(closeable, error);
                    }
                }
                catch (SQLException e) {
                    // A recovered SQLException falls through to recordLogin; an unrecovered one
                    // skips it and is reported by the outer SQLException handler.
                    if (!writer.tryRecover((Throwable) e)) {
                        throw e;
                    }
                }
                finally {
                    writer.current().remove();
                }
                // Runs after the session is closed and current cleared, for each login that got
                // past the name check, with broadcasted telling whether a denial branch ran.
                this.notifier().recordLogin(name, ip, uuid, server, broadcasted);
            }
            catch (LoadException e) {
                Config.reportError(this.config(), e, 0, 2, null);
            }
            catch (NullPointerException e) {
                PluginBridge pluginBridge = this.plugin();
                // A NullPointerException while the plugin is enabled and not stopping propagates;
                // otherwise it is only reported through Config.reportError.
                if (pluginBridge.isEnabled() && !pluginBridge.isStopping()) {
                    throw e;
                }
                Config.reportError(this.config(), (Throwable) e, 0, 2, null);
            }
            catch (SQLException e) {
                this.writer().report((Throwable) e);
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private final boolean sendMessage(Object sender, String uuid, String name, CharSequence msg, Punishment punishment, String suffix, boolean broadcast) {
        // Denies when the punishment targets this uuid, when the notifier does not allow this name
        // and uuid for a ban, or when broadcast is false. A null punishment with broadcast true
        // therefore denies only if isAllowed fails.
        if (punishment != null && Equality.areEqual((Object) punishment.targetUuid(), (Object) uuid) || !this.notifier().isAllowed(name, uuid, BanType.BAN) || !broadcast) {
            switch (this.plugin().platform()) {
                case 0: {
                    BukkitHelper.disallowLogin(BukkitHelper.INSTANCE, sender, msg, null, false, suffix, 12, null);
                    break;
                }
                case 1: {
                    JavaType.deny(JavaType.INSTANCE, sender, msg, null, false, 12, null);
                    break;
                }
                case 2: {
                    ProxyPlatform.deny(ProxyPlatform.INSTANCE, sender, msg, false, 4, null);
                    break;
                }
                default: {
                    PunishmentKinds.unreachable();
                    throw null;
                }
            }
            // True means the login was denied; false means the player is admitted and an info line
            // is logged instead.
            return true;
        }
        this.plugin().getLogger().info(strings[12] + name + strings[13]);
        return false;
    }

    private final void broadcastPunishment(Object sender, String linked, String uuid, String name) {
        CharSequence broadcast = (CharSequence) Message.LINKED_DENIAL.format(strings[15], linked);
        // With no punishment passed, the denial depends only on notifier.isAllowed; staff are
        // notified only when that denial happened and sync notifications are on.
        if (this.sendMessage(sender, uuid, name, broadcast, null, strings[14], true)) {
            if (this.config().settings().syncNotifications()) {
                this.notifier().notifyStaff(uuid,
                        (CharSequence) TextBuilder.replaceAll((CharSequence) Message.LINKED_NOTICE,
                        new CharSequence[]{strings[16], linked, strings[17], name}), true);
            }
        }
    }

    private final void logAndNotify(Object sender, String uuid, String name, String ip, String server, Punishment punishment, DatabaseSession manager) {
        CharSequence message = this.notifier().formatDenial(punishment, name, uuid, ip, server, -1, manager);
        // Passing the punishment lets sendMessage deny whenever it targets this uuid. After a
        // denial the punishment is forwarded for sync when enabled, and platforms 1 and 2 also get
        // a DENIAL_NOTICE dispatched with the sender.
        if (this.sendMessage(sender, uuid, name, message, punishment, strings[14], true)) {
            if (this.config().settings().syncNotifications()) {
                this.writer().submit(new SendMessageAction(punishment, name, uuid, ip, server));
            }
            if (this.plugin().platform() == 1 || this.plugin().platform() == 2) {
                CharSequence notice = MessageFormatter.withPunishment((CharSequence) Message.DENIAL_NOTICE, punishment);
                this.writer().submit(new ValueDispatchAction(sender, notice));
            }
        }
    }

    /**
     * If PunishmentKinds.unreachable returns, the throw null raises a NullPointerException, so
     * this method never completes normally.
     */
    public Void callUnsupported() {
        PunishmentKinds.unreachable();
        throw null;
    }

    /**
     * Login events are handled through handleEvent, handle and onConnect; run only reaches
     * callUnsupported.
     */
    @Override
    public void run() {
        this.callUnsupported();
    }

    public PunishmentHandler(@NotNull PluginBridge plugin) {
        super(plugin);
    }

    private static final void initStrings() {
        String[] decoded = new String[18];
        decoded[0] = StringDecoder.decode("", 54430227);
        decoded[1] = StringDecoder.decode("", 483906598);
        decoded[2] = StringDecoder.decode("", 1488386715);
        decoded[3] = StringDecoder.decode("", 1229736251);
        decoded[4] = StringDecoder.decode("", -851371301);
        decoded[5] = StringDecoder.decode("", 2021090042);
        decoded[6] = StringDecoder.decode("", -267747560);
        decoded[7] = StringDecoder.decode("", 797296639);
        decoded[8] = StringDecoder.decode("", -1630025599);
        decoded[9] = StringDecoder.decode("", 1404946300);
        decoded[10] = StringDecoder.decode("", -1594836877);
        decoded[11] = StringDecoder.decode("", 2144069792);
        decoded[12] = StringDecoder.decode("", 1340212494);
        decoded[13] = StringDecoder.decode("", 1830985460);
        decoded[14] = StringDecoder.decode("", -952158895);
        decoded[15] = StringDecoder.decode("", 502476133);
        decoded[16] = StringDecoder.decode("", -185590022);
        decoded[17] = StringDecoder.decode("", 1334806742);
        strings = decoded;
    }

    /**
     * Same erasure cast as in run's handler: rethrows checked exceptions from handleEvent without
     * declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        PunishmentHandler.initStrings();
    }

    /** {@link #handleEvent} under the name the Bukkit pre-login listener uses. */
    public final void handle(@NotNull Object event) {
        this.handleEvent(event);
    }

    /** {@link #handleEvent} under the name the BungeeCord connect listener uses. */
    public final void onConnect(@NotNull Object event) {
        this.handleEvent(event);
    }
}
