/*
 * Listens for player chat and command events and passes the ones that need handling to the chat
 * module's punishment handler. Both handlers turn the player into a PlatformSender through the
 * plugin bridge. They then ask the ChatModule about exemption and any active chat punishment, and
 * call dispatch with the event, the sender and the punishment, which may be null. Chat runs at
 * LOWEST priority and also filters recipients against the host's toggled-player set. Commands run
 * at LOW priority and are checked against configured blocked and exempt lists.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.jetbrains.annotations.NotNull;

public final class ChatListener implements PluginListener {
    @NotNull
    private final PluginBridge plugin;
    @NotNull
    private final Config config;
    @NotNull
    private final HostInfo hostInfo;
    /**
     * Supplies the exemption check, the punishment lookup and the handler that dispatch calls.
     */
    @NotNull
    private final ChatModule manager;
    @NotNull
    private final BatchWriter writer;

    @NotNull
    public final PluginBridge getPlugin() {
        return this.plugin;
    }

    @NotNull
    public final Config getConfig() {
        return this.config;
    }

    @NotNull
    public final HostInfo getHostInfo() {
        return this.hostInfo;
    }

    @NotNull
    public final ChatModule getManager() {
        return this.manager;
    }

    @NotNull
    public final BatchWriter getWriter() {
        return this.writer;
    }

    @EventHandler(
            priority = EventPriority.LOWEST,
            ignoreCancelled = true
    )
    public final void onAsyncPlayerChat(@NotNull AsyncPlayerChatEvent event) {
        try {
            // Resolving the sender and the null checks sit inside the try, so a
            // NullPointerException from any of them reaches the catch below.
            PlatformSender sender = this.plugin.fromSession(event.getPlayer());
            Checks.checkNotNull(sender, strings[0]);
            // Exempt senders skip the punishment lookup and are dispatched with a null punishment.
            if (this.manager.isExempt(sender)) {
                this.dispatch(event, sender, (Punishment) null);
            } else {
                // The lookup gets the UUID, the address and the writer's description. A non-null
                // result sends the message to the handler with that punishment and skips the
                // recipient filtering below.
                Punishment punishment = this.manager.getActiveChatPunishment(sender.getUniqueId(), sender.getAddress(), this.writer.getDescription());
                if (punishment != null) {
                    this.dispatch(event, sender, punishment);
                } else {
                    Set ignoredNames = this.hostInfo.toggledPlayers;
                    Checks.checkNotNull(ignoredNames, strings[1]);
                    // Filtering runs only when at least one player is toggled and the sender lacks
                    // the permission held in strings[2]. An empty set leaves recipients untouched.
                    if (!ignoredNames.isEmpty() && !sender.hasPermission(strings[2])) {
                        try {
                            // The filter, built from the sender and the toggled set, is applied to
                            // each entry of the event's own recipient set rather than a copy.
                            ListFactory.forEachItem((Iterable) event.getRecipients(), new RecipientFilter(sender, ignoredNames));
                        } catch (UnsupportedOperationException ignored) {
                            // the recipient set may not be modifiable
                        }
                    }

                }
            }
        } catch (NullPointerException e) {
            // only rethrown while the plugin is enabled and not paused
            if (this.plugin.isEnabled() && !this.plugin.isPaused()) {
                throw e;
            } else {
                // When the plugin is disabled or paused, the exception is logged through the
                // config instead of propagating to the event system.
                Config.logError$default(this.config, e, 0, 2, (Object) null);
            }
        }
    }

    @EventHandler(
            priority = EventPriority.LOW,
            ignoreCancelled = true
    )
    public final void onCommandPreprocess(@NotNull PlayerCommandPreprocessEvent event) {
        // Unlike the chat handler, this one does not null-check the sender or catch exceptions.
        // Both punishment and exemption are computed before any filtering.
        PlatformSender sender = this.plugin.fromSession(event.getPlayer());
        Punishment punishment = this.manager.getActiveChatPunishment(sender.getUniqueId(), sender.getAddress(), this.writer.getDescription());
        boolean exempt = this.manager.isExempt(sender);
        // Commands from players who are neither exempt nor punished pass through without any
        // dispatch.
        if (exempt || punishment != null) {
            // The label is the first space-separated token of the raw message, e.g. "/ess:msg bob
            // hi" gives "/ess:msg". It is used only to detect a namespace colon.
            String label = StringFunctions.split$default(event.getMessage(), new char[]{' '}, false, 0, 6, (Object) null).get(0);
            DatabaseSettings databaseSettings = this.config.getDatabaseSettings();
            Iterable blockedCommands;
            // A punished sender is checked against the punished list even if also exempt.
            if (punishment != null) {
                blockedCommands = (Iterable) databaseSettings.getPunishedBlockedCommands();
            } else {
                blockedCommands = (Iterable) databaseSettings.getBlockedCommands();
            }

            String rawMessage = event.getMessage();
            // Color codes are stripped so the matching below sees plain text.
            if (CharUtils.containsColorCodes(rawMessage)) {
                rawMessage = CharUtils.stripColorCodes(rawMessage);
            }

            String command = rawMessage;
            // The prefix is removed only when the label has a colon and stripping is enabled.
            // replaceFirst2 replaces only the first match of the pattern in strings[4].
            if (StringFunctions.containsChar$default(label, ':', false, 2, (Object) null) && databaseSettings.isStripPluginPrefix()) {
                Regex prefixPattern = new Regex(strings[4]);
                command = prefixPattern.replaceFirst2(command, strings[5]);
            }

            boolean blocked;
            search:
            {
                Iterable commands = blockedCommands;
                // An empty collection counts as not blocked without creating an iterator.
                if (commands instanceof Collection && ((Collection) commands).isEmpty()) {
                    blocked = false;
                } else {
                    Iterator iterator = commands.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            blocked = false;
                            break search;
                        }

                        String blockedCommand = (String) iterator.next();
                        // The first entry found by containsText ends the search. Matching runs on
                        // the whole processed message, arguments included.
                        if (StringFunctions.containsText(command, blockedCommand, true)) {
                            blocked = true;
                            break;
                        }
                    }
                }
            }

            // The exempt lists are queried with contains on the whole processed message, arguments
            // included, not just the label. If none of the three conditions holds, the event is
            // left alone.
            if (blocked || exempt && databaseSettings.getExemptCommands().contains(command) || punishment != null && databaseSettings.getPunishedExemptCommands().contains(command)) {
                this.dispatch(event, sender, punishment);
            }

        }
    }

    private final void dispatch(Object event, PlatformSender sender, Punishment punishment) {
        // The handler receives the event, the sender, the message obtained from BukkitHelper for
        // either event type, and the possibly null punishment.
        this.manager.getPunishmentHandler().handle(event, sender, BukkitHelper.INSTANCE.getMessage(event), punishment);
    }

    /**
     * Each collaborator is fetched once by class from the plugin bridge and cast to that class.
     */
    public ChatListener(@NotNull PluginBridge plugin) {
        this.plugin = plugin;
        this.config = (Config)this.plugin.getPlugin(Config.class);
        this.hostInfo = (HostInfo)this.plugin.getPlugin(HostInfo.class);
        this.manager = (ChatModule)this.plugin.getPlugin(ChatModule.class);
        this.writer = (BatchWriter)this.plugin.getPlugin(BatchWriter.class);
    }

    /**
     * Runs from the static initializer, so strings is filled before any handler can read it.
     */
    private static final void initStrings() {
        strings = new String[]{
                StringDecoder.decode("", 92365922),
                StringDecoder.decode("", -774394125),
                StringDecoder.decode("",260652997),
                StringDecoder.decode("",-1650793333),
                StringDecoder.decode("",-1254705339),
                StringDecoder.decode("",-1999951614)
        };
    }

    static {
        initStrings();
    }

    private static String[] strings;
}
