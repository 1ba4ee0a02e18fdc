/*
 * Announces a target's punishment when the target's query passes the configured visibility
 * settings. run opens a database session from the writer and publishes it through the writer's
 * current holder while it works. It resolves a TargetQuery, builds the message text and hands it
 * to the notifier, and may also forward the text through the writer for sync. The session is
 * closed with any error attached, a SQLException goes to the writer's recovery, and the current
 * holder is cleared on every exit.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BroadcastTask extends BaseTask {
    private final String type;
    private final String target;
    private final String reason;
    private static String[] strings;


    @Override
    public void run() {
        try {
            BatchWriter writer = this.writer();
            boolean z = false;
            try {
                // never runs; lets the SQLException handler below compile
                if (false) {
                    throw (SQLException) null;
                }
                DatabaseSession manager = writer.open(z);
                // The session is set here and removed in the outer finally, so the holder never
                // keeps this session after run exits, whether it returns, recovers or throws.
                writer.current().set(manager);
                Closeable closeable = (Closeable) manager;
                Throwable error = null;
                try {
                    TargetQuery query = new TargetQuery((Prefixed) this.plugin().getSettings().get(strings[0]), this.target, null, false, 0, 14, null).resolve();
                    if (!query.isEmpty()) {
                        // Any one of three conditions shows the broadcast: an exempt target with
                        // exempt broadcasts on, a hidden target with hidden broadcasts on, or a
                        // level at or above the configured broadcast level. For example, level 2
                        // against a threshold of 3 stays silent unless one of the first two holds.
                        boolean shown = query.isExempt() && this.config().settings().broadcastExempt()
                                || query.isHidden() && this.config().settings().broadcastHidden()
                                || query.level() >= this.config().settings().broadcastLevel();
                        if (shown) {
                            ResolvedPlayer player = query.player();
                            if (player == null) {
                                PunishmentKinds.unreachable();
                                throw null;
                            }
                            // When the query carries a count, the count message replaces the
                            // stored reason; otherwise reason is used as given, and it may be
                            // null.
                            CharSequence reasonText = query.hasCount() ? Message.BROADCAST_COUNT.format(strings[2], Integer.valueOf(query.count())) : this.reason;
                            CharSequence text = MessageFormatter.withPlayer(Message.BROADCAST.format(strings[3], reasonText), player);
                            CharSequence details = query.details();
                            // Details and footer are each appended with their own separator only
                            // when non-empty, so an empty value adds no stray separator.
                            if (details != null && details.length() > 0) {
                                text = text.toString() + strings[4] + details;
                            }
                            CharSequence footer = Message.BROADCAST_FOOTER;
                            if (footer != null && footer.length() > 0) {
                                text = text.toString() + strings[5] + footer;
                            }
                            this.notifier().broadcast(text, EventType.BROADCAST);
                            if (this.config().settings().syncBroadcasts() && this.writer().isSyncEnabled()) {
                                this.writer().submit(new SendTextAction(text, this));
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
                // A recovered SQLException ends the task quietly; an unrecovered one is rethrown
                // and leaves through the outer catch.
                if (!writer.tryRecover((Throwable) e)) {
                    throw e;
                }
                return;
            }
            finally {
                writer.current().remove();
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public BroadcastTask(@NotNull PluginBridge plugin, @NotNull String type, @NotNull String target, @Nullable String reason) {
        super(plugin);
        this.type = type;
        this.target = target;
        this.reason = reason;
    }

    private static final void initStrings() {
        String[] decoded = new String[6];
        decoded[0] = StringDecoder.decode("", -1589398284);
        decoded[1] = StringDecoder.decode("", -644143208);
        decoded[2] = StringDecoder.decode("", -952184666);
        decoded[3] = StringDecoder.decode("", 786524003);
        decoded[4] = StringDecoder.decode("", -1694321798);
        decoded[5] = StringDecoder.decode("", -1650118706);
        strings = decoded;
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is rethrown from
     * run without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        BroadcastTask.initStrings();
    }

}
