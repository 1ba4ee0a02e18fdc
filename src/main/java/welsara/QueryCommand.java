/*
 * Finds a player's LOOKUP-type punishment and sends it, formatted, to the command sender. A
 * database session is opened and published in the database's thread-local while the query runs,
 * then closed through ResourceCloser. The thread-local is cleared in the outer finally, on success
 * and on failure. When the argument names a player with a stored punishment, that record's holder
 * is reported; otherwise the argument is resolved to a player and searched by id, IP and target.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;

import org.jetbrains.annotations.NotNull;

public final class QueryCommand extends AbstractCommand {

    @Override
    public void execute(@NotNull PlatformSender sender, @NotNull String[] args) {
        String playerName = CommandUtils.resolvePlayerName(this, (String) ArrayHelper.first(args));
        String target = CommandUtils.resolveTarget(this, sender, args, null, 4, null);

        BatchWriter database = this.getDatabase();

        try {
            DatabaseSession session = database.openSession(false);
            // Publishing the session lets code called inside this block that reads the
            // thread-local reuse this session.
            database.getThreadLocal().set(session);
            Closeable closeable = (Closeable) session;
            Throwable failure = null;

            try {
                if (IdentifierUtils.INSTANCE.hasText(playerName)) {
                    Punishment punishment = DatabaseSession.findPunishment(session, CommandUtils.getPlayerId(this, playerName), BanType.LOOKUP, null, 4, null);
                    if (punishment != null) {
                        String holderName = punishment.getPrimaryTarget();
                        // Prefers the primary target and falls back to the secondary. The throw
                        // after messenger.send runs only if send returns normally.
                        if (holderName == null) {
                            holderName = punishment.getSecondaryTarget();
                        }

                        if (holderName == null) {
                            BaseTask.messenger.send(Message.NOT_FOUND);
                            throw new UnreachableException();
                        }

                        ResolvedPlayer holder = CommandUtils.resolvePunishment(this, holderName, false, 2, null);

                        CommandUtils.sendMessage(this, MessageFormatter.format(MessageFormatter.format(Message.EMPTY_MESSAGE, punishment), holder));
                        return;
                    }
                }

                // Fallback path, reached when the argument is empty or has no punishment found by
                // player id.
                ResolvedPlayer holder = CommandUtils.resolvePunishment(this, playerName, false, 2, null);
                Punishment punishment = DatabaseSession.findPunishment(session, holder.getId(), holder.getIp(), BanType.LOOKUP, target, false, false, 48, null);

                if (punishment == null) {
                    BaseTask.messenger.send(MessageFormatter.format(Message.NOT_FOUND, holder));
                    throw new UnreachableException();
                }

                CommandUtils.sendMessage(this, MessageFormatter.format(MessageFormatter.format(Message.EMPTY_MESSAGE, punishment), holder));
            } catch (Throwable t) {
                // Keeping the failure lets ResourceCloser see that the block threw while it closes
                // the session.
                failure = t;
                throw t;
            } finally {
                ResourceCloser.close(closeable, failure);
            }

        } catch (Exception e) {
            // Database errors the manager recognises are handled there; anything else propagates
            if (!(e instanceof SQLException) || !database.isLockError(e)) {
                // Rethrows checked exceptions unchanged, without wrapping, so the caller sees the
                // original type.
                throw sneakyThrow(e);
            }
        } finally {
            // Removing the value keeps a finished session from lingering on a thread that is used
            // again.
            database.getThreadLocal().remove();
        }

    }

    public QueryCommand(@NotNull PluginBridge bridge) {
        super(stringTable[0], bridge);
    }

    private static final void initStrings() {
        stringTable = new String[]{
            StringDecoder.decode("", 1327000612),
        };
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static String[] stringTable;

    static {
        initStrings();
    }
}
