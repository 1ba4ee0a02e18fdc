package welsara;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

final class BatchWriter extends Feature {
    private final ThreadLocal<SqlConnection> threadLocal = new ThreadLocal<>();
    private ConnectionHolder connection2;
    private AtomicBoolean running = new AtomicBoolean();
    /**
     * Each instance creates its own lazy value; the initializer receives this writer.
     */
    private final LazyValue<Config> databaseProvider = LazyValues.create((Initializer) new DatabaseProviderInitializer(this));
    private final LazyValue<HostInfo> dataSupplier = LazyValues.create((Initializer) new SqlProviderInitializer(this));
    private FileResolver connection;
    private long deadline;
    private HostPortPair activeTransaction;
    private HostPortPair[] entries;
    private AtomicLong counter;
    private boolean enabled;
    private final AtomicBoolean closed;
    private boolean closing;
    private byte flags;
    private long startTime;
    private long duration;
    private int retryCount;
    private String name;
    /**
     * 3000 ms is three seconds.
     */
    protected static final int TIMEOUT_MS = 3000;
    private static final String adClassMessage;
    private static final String awClassMessage;
    private static final String iaClassMessage;
    protected static final DialectUtils defaultInstance;
    private static String[] strings;

    static {
        // The strings table must be filled before the class-name messages below index into it, so
        // this call has to stay first.
        initStrings();
        defaultInstance = new DialectUtils(null);
        adClassMessage = strings[660] + ForwardingStatement.class.getName() + strings[661];
        awClassMessage = strings[662] + WrappedStatement.class.getName() + strings[663];
        iaClassMessage = strings[664] + PreparedStatement2.class.getName() + strings[665];
    }

    public final ThreadLocal<SqlConnection> getThreadLocal() {
        return threadLocal;
    }

    /**
     * Reads only the calling thread's value, so a session set on another thread is not seen here.
     */
    public final SqlConnection getSession() {
        final Object value;
        value = this.threadLocal.get();
        Equality.check(value);
        return (SqlConnection) value;
    }

    public final ConnectionHolder getHandle() {
        return this.connection2;
    }

    public final Config getDatabaseProvider() {
        final LazyValue<Config> lazyValue;
        lazyValue = this.databaseProvider;
        int n = 0;
        Object o = null;
        return lazyValue.getValue();
    }

    public final HostInfo getSqlProvider() {
        final LazyValue<HostInfo> lazyValue;
        lazyValue = this.dataSupplier;
        int n = 0;
        Object o = null;
        return lazyValue.getValue();
    }

    public final void setDeadline(final long deadline) {
        this.deadline = deadline;
    }

    public final HostPortPair getTask() {
        return this.activeTransaction;
    }

    public final String getDescription() {
        final HostPortPair activeTransaction = this.activeTransaction;
        if (activeTransaction != null) {
            return activeTransaction.toString();
        }
        // With no active transaction, the description falls back to the provider's display name,
        // which creates the lazy provider if needed.
        return this.getDatabaseProvider().getSqlProvider().getDisplayName();
    }

    public final HostPortPair[] getTasks() {
        return this.entries;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isUsable() {
        final ConnectionHolder connection2 = this.connection2;
        // Usable only when a holder is set, its getAttempts() is false and the running flag is
        // true; a missing holder is reported as false rather than failing.
        return connection2 != null && (!connection2.getAttempts() && this.running.get());
    }

    public final void setPending(final boolean closing) {
        this.closing = closing;
    }

    public final byte getState() {
        return this.flags;
    }

    public final void setState(final byte flags) {
        this.flags = flags;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(final long duration) {
        this.duration = duration;
    }

    public final int getAttempts() {
        return this.retryCount;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(final @NotNull String name) {
        this.name = name;
    }

    public final Connection getConnection2() {
        try {
            final ConnectionHolder connection2 = this.connection2;
            Connection connection3;
            // A null holder or one whose getAttempts() is true yields null instead of asking it
            // for a connection.
            if (connection2 != null && !connection2.getAttempts()) {
                connection3 = connection2.getConnection();
            }
            else {
                connection3 = null;
            }
            return connection3;
        }
        catch (SQLException ex) {
            this.handleError((Throwable)ex);
            return null;
        }
    }

    public final String getDialectName(@NotNull final SenderHandle senderHandle) {
        // Index 0 gives null, and indexes 1 and 2 both give the sender's name.
        switch (ArrayUtilsKt.getDialectIndex()) {
            case 0: {
                return null;
            }
            case 1:
            case 2: {
                return senderHandle.getName();
            }
            default: {
                final String fallback = (String)(Object)Fallbacks.create();
                throw null;
            }
        }
    }

    public final boolean isAvailable() {
        // True only when the provider reports support and an active transaction exists and is
        // valid; a null transaction gives false.
        if (this.getDatabaseProvider().getSqlProvider().isSupported()) {
            final HostPortPair activeTransaction = this.activeTransaction;
            if (activeTransaction != null && activeTransaction.isValid()) {
                return true;
            }
        }
        return false;
    }

}
