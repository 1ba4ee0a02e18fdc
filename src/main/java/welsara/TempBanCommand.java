/*
 * Handles a command that counts a player's records within an optional time window. It resolves the
 * target from the first argument, parses a duration from the next two, and sends the count
 * returned by DatabaseSession.checkSince. A session is opened on each call and published through
 * the database's thread-local while the command runs. SQL lock errors are ignored, and every other
 * failure is rethrown unchanged.
 */
package welsara;

import java.sql.SQLException;

import org.jetbrains.annotations.NotNull;

public final class TempBanCommand extends AbstractCommand {
    public TempBanCommand(@NotNull PluginBridge plugin) {
        super(strings[3], plugin);
    }

    @Override
    public void execute(@NotNull PlatformSender sender, @NotNull String[] args) {
        try {
            // With debug enabled, only the console may run this; each fail call is followed by
            // UnreachableException, so execution stops even if fail returns.
            if (getConfig().isDebugEnabled() && !sender.isConsole()) {
                messenger.fail(Message.PLAYER_ONLY);
                throw new UnreachableException();
            }

            String targetName = CommandUtils.resolvePlayerName(this, ArrayUtils.first(args));
            BatchWriter database = getDatabase();
            try (DatabaseSession banManager = database.openSession(false)) {
                // the session calls throw SQLException without declaring it
                if (false) {
                    throw (SQLException) null;
                }
                // Publishing the session lets code reached from the calls below fetch it from the
                // thread-local; the finally block clears it so the thread keeps no reference
                // afterwards.
                database.getThreadLocal().set(banManager);
                ResolvedPlayer target = CommandUtils.resolvePunishment(this, targetName, false, 2, null);
                // The second and third arguments are concatenated, each replaced by a fixed string
                // when absent; for example, the arguments 2 and d give the text 2d to parse.
                String reasonStr = ((args.length > 1) ? args[1] : strings[0])
                    + ((args.length > 2) ? args[2] : strings[1]);
                // Double.MIN_VALUE marks a failed parse; blank text is accepted and means no
                // window, while any other unparseable text is rejected.
                double duration = Mode.DEFAULT.parseDoubleOr(reasonStr, Double.MIN_VALUE);
                if (duration == Double.MIN_VALUE && !StringUtils.isBlank(reasonStr)) {
                    messenger.fail(Message.BAD_DURATION);
                    throw new UnreachableException();
                }
                String targetUuid = target.getUuid();
                if (targetUuid == null) {
                    messenger.fail(Message.PLAYER_NOT_FOUND);
                    throw new UnreachableException();
                }
                // With no duration the window starts at 0L; otherwise it starts at the session's
                // current time minus the duration, for example 10000 minus 3600 gives 6400, in
                // whatever unit both use.
                long since = (duration == Double.MIN_VALUE) ? 0L : (long) (banManager.currentTime() - duration);
                long count = banManager.checkSince(targetUuid, since);
                CommandUtils.sendMessage(this, MessageFormatter.format(
                    Message.HISTORY_COUNT.format(strings[2], count), target
                ));
            } catch (SQLException ex) {
                // A lock error ends the command silently; any other SQL error is rethrown and
                // reaches the outer catch.
                if (!database.isLockError(ex)) throw ex;
            } finally {
                // Runs after try-with-resources has already closed the session.
                database.getThreadLocal().remove();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Lets checked exceptions pass through methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String[] strings;
    static {
        final String[] decode = {
            StringDecoder.decode("", 1675087332),
            StringDecoder.decode("", -1225994077),
            StringDecoder.decode("", -747647780),
            StringDecoder.decode("", 195352899),
        };
        strings = decode;
    }
}
