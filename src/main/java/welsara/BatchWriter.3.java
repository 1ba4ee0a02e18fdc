package welsara;

import java.io.Closeable;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLTransientConnectionException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipException;

import welsara.api.Database;

import org.jetbrains.annotations.NotNull;

final class BatchWriter extends BaseTask2 {
    private ConnectionHolder holder;
    private AtomicBoolean running = new AtomicBoolean();
    private final LazyValue dataSupplier = EmptyTask.create((ValueSupplier) new LargeArrayValue(this));
    private FileResolver executor;
    private long deadline;
    private HostPortPair current;
    private HostPortPair[] entries;
    /**
     * Epoch millis of the last complete entry load.
     */
    private AtomicLong counter;
    private boolean enabled;
    private boolean closing;
    private long startTime;
    private long duration;
    private int retryCount;
    private String name;
    protected static final int TIMEOUT_MS;
    private static final String PRIMARY_TEXT;
    private static final String SECONDARY_TEXT;
    protected static final DriverLoader DRIVER_LOADER;
    private static String[] strings;

    private final void fixColumns(BanManager manager, Statement statement) {
        try {
            CommandRequest[] requests = CommandRequest.all();
            for (CommandRequest request : requests) {
                String convert = CommandRequest.formatName(request, Locale.getDefault(), false, 2, null);
                String convert2 = CommandRequest.formatName(request, null, false, 3, null);
                // Only when the two formatted names differ, the second table is absent and the
                // first exists. Once the second table exists, the pair is skipped.
                if (!Checks.areEqual((Object) convert, (Object) convert2) && !BanManager.tableExists(manager, convert2, null, 2, null) && BanManager.tableExists(manager, convert, null, 2, null)) {
                    this.plugin.getLogger().info(BatchWriter.strings[60] + convert + BatchWriter.strings[61] + convert2 + '"');
                    statement.execute(BatchWriter.strings[62] + convert + BatchWriter.strings[63] + convert2);
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable without declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The wall clock shifted by the stored deadline offset. With an offset of 0 it equals
     * System.currentTimeMillis().
     */
    public final long currentTime() {
        return System.currentTimeMillis() + this.deadline;
    }

    @Override
    public void disconnect() {
        try {
            PendingQueries pendingQueries = (PendingQueries) this.plugin.getComponent(PendingQueries.class);
            if (!((Collection) pendingQueries.getPending()).isEmpty()) {
                try {
                    // lets the SQLException handler below compile
                    if (false) {
                        throw (SQLException) null;
                    }
                    // The session is put in the thread-local while pending queries run and removed
                    // in the finally block, even when a query fails.
                    BanManager session = this.openSession(true);
                    this.getThreadLocal().set(session);
                    Closeable closeable = (Closeable) session;
                    Throwable error = null;
                    try {
                        // Queries run in order, and the first failure stops the loop. That error
                        // is recorded so the close step receives it.
                        for (StringTriple stringTriple : (Iterable<StringTriple>) pendingQueries.getPending()) {
                            BanManager.execute(session, stringTriple.first(), stringTriple.second(), stringTriple.third(), false, false, 24, null);
                        }
                    } catch (Throwable t) {
                        error = t;
                        throw t;
                    } finally {
                        Closer.closeFinally(closeable, error);
                    }
                } catch (SQLException ex) {
                    // Lock errors are swallowed so shutdown goes on. Any other SQLException is
                    // rethrown.
                    if (!this.isLockError((Throwable) ex)) {
                        throw (Throwable) ex;
                    }
                } finally {
                    this.getThreadLocal().remove();
                }
            }
            // The flush above runs while the holder is still set. The holder is cleared even when
            // it was already null.
            this.running.set(false);
            ConnectionHolder holder = this.holder;
            if (holder != null) {
                holder.close();
            }
            this.holder = null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final ResultSet query(@NotNull final PreparedStatement2 preparedStatement) {
        return this.executor.query(preparedStatement);
    }

    public final int[] executeBatch(@NotNull final Statement statement) {
        return this.executor.executeBatch(statement);
    }

    public final ResultSet executeQuery(@NotNull final PreparedStatement2 preparedStatement) {
        return this.executor.executeQuery(preparedStatement);
    }

    public final int executeUpdate(@NotNull final PreparedStatement2 preparedStatement) {
        return this.executor.executeUpdate(preparedStatement);
    }

    /**
     * The update count is discarded and an empty result is returned.
     */
    public final Query executeUpdateQuietly(@NotNull final PreparedStatement2 preparedStatement) {
        this.executor.executeUpdate(preparedStatement);
        return Results.empty();
    }

    public final List parseDriverList(@NotNull final Config config) {
        final String[] definitions = config.getSettings().getDriverDefinitions();
        final Collection list = new ArrayList<>(definitions.length);
        for (final String definition : definitions) {
            // Splits into at most 5 parts. Part 0 is lower-cased with Locale.ENGLISH, so the
            // result does not depend on the default locale. Part 1 must exist or values[1] throws.
            // Parts 2 to 4 are null when missing, so a three-part definition has a URL and no
            // substitution or extra value.
            Collection parts = (Collection) new Splitter(BatchWriter.strings[64]).split((CharSequence) definition, 5);
            String[] values = (String[]) parts.toArray(new String[0]);
            if (config.isDebug()) {
                config.debug((Object) (BatchWriter.strings[66] + Arrays.toString(values)));
            }
            String url = (String) ArrayHelper.getOrNull(values, 2);
            String substitution = (String) ArrayHelper.getOrNull(values, 3);
            // Only a present substitution is written into the URL. A null URL stays null.
            if (substitution != null) {
                url = url != null ? StringUtils.replace(url, BatchWriter.strings[67], substitution, false, 4, null) : null;
            }
            String extra = (String) ArrayHelper.getOrNull(values, 4);
            String driverName = values[0];
            list.add(new JdbcSettings(driverName.toLowerCase(Locale.ENGLISH), values[1], url, substitution, extra));
        }
        return (List) list;
    }

    public final HostPortPair findEntry(@NotNull final BanManager sessionManager, final long id, final boolean retry) {
        try {
            try {
                final HostPortPair[] array = this.entries;
                for (final HostPortPair hostPortPair : array) {
                    if (hostPortPair.getId() == id) {
                        return hostPortPair;
                    }
                }
                throw new NoSuchElementException(BatchWriter.strings[69]);
            } catch (NoSuchElementException e) {
                Config.logException(this.connectionSource(), (Throwable) e, 0, 2, null);
                // The reload goes through the default with force off, so it is skipped if the last
                // load was under 3000 ms ago, and the second search may see the same array.
                // Passing retry false limits this to one extra search, after which null is
                // returned.
                if (retry) {
                    loadEntries$default(this, sessionManager, false, false, 4, null);
                    return this.findEntry(sessionManager, id, false);
                }
                return null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final boolean hasMinVersion(final int margin) {
        // A missing holder or metrics counts as 0 active. A pool smaller than 3 always gives
        // false. With a pool of 10 and a margin of 1, 9 or more active gives true.
        final int poolSize = this.connectionSource().getSettings().getPoolSize();
        ConnectionHolder holder = this.getHandle();
        PoolMetrics metrics;
        int active;
        if (holder != null && (metrics = holder.getPoolMetrics()) != null) {
            active = metrics.getActiveConnections();
        } else {
            active = 0;
        }
        return active >= poolSize - margin && poolSize >= 3;
    }

    public static boolean hasMinVersion$default(final BatchWriter batchWriter, final int n, final int n2, final Object o) {
        // Bit 0x1 of the mask selects the default margin of 1.
        return batchWriter.hasMinVersion(((n2 & 0x1) != 0x0) ? 1 : n);
    }

    public final void handleError(@NotNull final Throwable throwable) {
        try {
            final Config welsaraConfig = (Config) this.plugin.getComponent(Config.class);
            String message = throwable.getMessage();
            // A null message is replaced with fixed text, so the contains checks below never get
            // null.
            if (message == null) {
                message = BatchWriter.strings[70];
            }
            final String s = message;
            // Driver errors log only the message, with no stack trace.
            if (throwable instanceof DriverException) {
                this.plugin.getLogger().severe(s);
                return;
            }
            if (throwable instanceof ProcessingException) {
                if (Checks.areEqual(DatabaseNames.get(welsaraConfig), (Object) Message.get(welsaraConfig, false, true))) {
                    return;
                }
            }
            // While the plugin is disabled, a SQLException whose message has the given text is
            // dropped. Every other error is only printed and never written through logError.
            if (!this.plugin.isEnabled()) {
                if (throwable instanceof SQLException && StringUtils.contains((CharSequence) s, (CharSequence) BatchWriter.strings[71], false, 2, null)) {
                    return;
                }
                throwable.printStackTrace();
                return;
            }
            // An OutOfMemoryError is printed directly, so no StringWriter copy of the trace is
            // built while memory is exhausted.
            if (throwable instanceof OutOfMemoryError) {
                throwable.printStackTrace();
                return;
            }
            final StringWriter out = new StringWriter();
            throwable.printStackTrace(new PrintWriter((Writer) out));
            final String string = out.toString();
            if (throwable instanceof SQLException) {
                this.plugin.getLogger().severe(BatchWriter.strings[72]);
                final String databaseType = welsaraConfig.getSettings().getDatabaseType();
                final Throwable startupError = this.plugin.getLoader().getError();
                final int poolSize = welsaraConfig.getSettings().getPoolSize();
                // This warning is logged for any SQLException while the pool size is below 5.
                if (poolSize < 5) {
                    this.plugin.getLogger().warning(BatchWriter.strings[73] + poolSize + BatchWriter.strings[74]);
                }
                if (throwable instanceof SQLTransientConnectionException) {
                    ConnectionHolder holder = this.getHandle();
                    PoolMetrics metrics;
                    int active;
                    if (holder != null && (metrics = holder.getPoolMetrics()) != null) {
                        active = metrics.getActiveConnections();
                    } else {
                        active = 0;
                    }
                    // Reported only when active connections reach one below the pool size. For
                    // example, with a pool of 10 this means 9 or more. The counts are read again
                    // here, so they may differ from the ones checked above.
                    if (active >= poolSize - 1) {
                        final int configuredPoolSize = ((Config) this.plugin.getComponent(Config.class)).getSettings().getPoolSize();
                        ConnectionHolder currentHolder = this.getHandle();
                        PoolMetrics currentMetrics;
                        int activeConnections;
                        if (currentHolder != null && (currentMetrics = currentHolder.getPoolMetrics()) != null) {
                            activeConnections = currentMetrics.getActiveConnections();
                        } else {
                            activeConnections = 0;
                        }
                        final int pending = ((SqlDialect) Database.get()).getPendingCount();
                        final LazyValue lazyValue = EmptyTask.create((ValueSupplier) new CollectionLoader(this));
                        this.plugin.getLogger().severe(BatchWriter.strings[76] + activeConnections + BatchWriter.strings[77] + configuredPoolSize);
                        if (pending > 0) {
                            this.plugin.getLogger().severe(BatchWriter.strings[78] + pending + BatchWriter.strings[79]);
                            this.plugin.getLogger().severe(BatchWriter.strings[80] + configuredPoolSize + BatchWriter.strings[81]);
                            if (!((Collection) lazyValue.getValue()).isEmpty()) {
                                this.plugin.getLogger().severe(BatchWriter.strings[82] + ListFactory.join((Iterable) lazyValue.getValue(), (CharSequence) BatchWriter.strings[83], null, null, 0, null, null, 62, null) + ']');
                            }
                        }
                    }
                }
                // Each alternative needs both texts present in the captured stack trace. The
                // compareAndSet lets the command run once while the flag stays set; later matches
                // only log. The flag is cleared again on disconnect.
                if ((StringUtils.contains((CharSequence) string, (CharSequence) BatchWriter.strings[84], false, 2, null) && StringUtils.contains((CharSequence) string, (CharSequence) BatchWriter.strings[85], false, 2, null))
                        || (StringUtils.contains((CharSequence) string, (CharSequence) BatchWriter.strings[86], false, 2, null) && StringUtils.contains((CharSequence) string, (CharSequence) BatchWriter.strings[87], false, 2, null))
                        || (StringUtils.contains((CharSequence) string, (CharSequence) BatchWriter.strings[88], false, 2, null) && StringUtils.contains((CharSequence) string, (CharSequence) BatchWriter.strings[89], false, 2, null))) {
                    if (runningOf(this).compareAndSet(false, true)) {
                        this.plugin.getLogger().warning(BatchWriter.strings[90]);
                        final CommandProcessor processor = (CommandProcessor) this.plugin.getCommands().get(BatchWriter.strings[91]);
                        if (processor != null) {
                            processor.execute(this.plugin.getConsole());
                        }
                    } else {
                        this.plugin.getLogger().severe(BatchWriter.strings[92]);
                    }
                }
                // This case logs the host and port and returns before the trace is written through
                // logError.
                if (StringUtils.contains((CharSequence) string, (CharSequence) BatchWriter.strings[93], false, 2, null)) {
                    this.plugin.getLogger().severe(BatchWriter.strings[94] + this.connectionSource().getSettings().getHost() + BatchWriter.strings[95] + this.connectionSource().getSettings().getPort() + BatchWriter.strings[96]);
                    this.plugin.getLogger().severe(BatchWriter.strings[97]);
                    this.plugin.getLogger().severe(BatchWriter.strings[98]);
                    this.plugin.getLogger().severe(BatchWriter.strings[99]);
                    return;
                }
                if (startupError != null) {
                    this.plugin.getLogger().severe(BatchWriter.strings[100]);
                } else if ((Checks.areEqual((Object) databaseType, (Object) BatchWriter.strings[101]) || Checks.areEqual((Object) databaseType, (Object) BatchWriter.strings[102]))
                        && StringUtils.contains((CharSequence) string, (CharSequence) BatchWriter.strings[103], false, 2, null)) {
                    this.plugin.getLogger().severe(BatchWriter.strings[104]);
                }
            }
            welsaraConfig.logError(string);
        } catch (Throwable t) {
            this.plugin.getLogger().severe(BatchWriter.strings[105]);
            t.printStackTrace();
            this.plugin.getLogger().severe(BatchWriter.strings[106]);
            throwable.printStackTrace();
        }
    }

    @Override
    public void start() {
        // The load runs outside the try, so its failure reaches the caller instead of handleError.
        this.connectionSource().load();
        try {
            // While closing, verification is skipped.
            if (this.closing) {
                return;
            }
            verify$default(this, this.connectionSource().getSettings().getDatabaseType(), 0L, 2, null);
        } catch (Throwable t) {
            this.handleError(t);
        }
    }

    public final Driver loadDriver(@NotNull final JdbcSettings welsaraJdbc, final boolean retry) {
        final Config welsaraConfig = (Config) this.plugin.getComponent(Config.class);
        final String driverName = welsaraJdbc.getName();
        final String loadingMessage = BatchWriter.strings[128] + welsaraJdbc;
        // The quiet flag silences info messages only. Warnings and severe messages are always
        // logged.
        if (!quietFlagOf(this).get()) {
            this.plugin.getLogger().info(loadingMessage);
        }
        if (welsaraConfig.isDebug()) {
            String debugFileName;
            if (welsaraJdbc.getUrl() == null) {
                debugFileName = welsaraJdbc.getName() + BatchWriter.strings[130];
            } else {
                int index = StringUtils.indexOf((CharSequence) welsaraJdbc.getUrl(), '/', 0, false, 6, null);
                if (index >= 0 && index <= welsaraJdbc.getUrl().length() - 1) {
                    debugFileName = welsaraJdbc.getUrl().substring(index + 1);
                } else {
                    debugFileName = welsaraJdbc.getName() + BatchWriter.strings[131];
                }
            }
            welsaraConfig.debug((Object) (BatchWriter.strings[129] + debugFileName));
        }
        final File driverFolder = FileUtil.ensureDirectory(new File(this.plugin.getDataFolder(), BatchWriter.strings[133]));
        String fileName;
        // The file name is the text after the first '/' in the URL. For example, "lib/x.jar" gives
        // "x.jar". Without a URL or a slash, the driver name plus a fixed suffix is used.
        if (welsaraJdbc.getUrl() == null) {
            fileName = welsaraJdbc.getName() + BatchWriter.strings[134];
        } else {
            int index = StringUtils.indexOf((CharSequence) welsaraJdbc.getUrl(), '/', 0, false, 6, null);
            if (index >= 0 && index <= welsaraJdbc.getUrl().length() - 1) {
                fileName = welsaraJdbc.getUrl().substring(index + 1);
            } else {
                fileName = welsaraJdbc.getName() + BatchWriter.strings[135];
            }
        }
        final File driverFile = new File(driverFolder, fileName);
        try {
            Driver driver = null;
            try {
                // A DriverException on the first attempt is reported but does not stop the flow.
                // The driver is then downloaded and loaded again.
                driver = DRIVER_LOADER.load(welsaraJdbc, driverFile);
            } catch (DriverException ex) {
                this.handleError((Throwable) ex);
            }
            if (driver == null) {
                if (!quietFlagOf(this).get()) {
                    this.plugin.getLogger().info(BatchWriter.strings[137]);
                }
                final String url = welsaraJdbc.getUrl();
                if (url != null) {
                    if (!quietFlagOf(this).get()) {
                        this.plugin.getLogger().info(BatchWriter.strings[138] + driverName + BatchWriter.strings[139] + url);
                    }
                    if (!quietFlagOf(this).get()) {
                        this.plugin.getLogger().info(BatchWriter.strings[140] + driverName + BatchWriter.strings[141]);
                    }
                    try {
                        Downloader.download(Config.INSTANCE, driverFile.toString(), url, null, null, 12, null);
                    } catch (Exception e) {
                        this.plugin.getLogger().severe(BatchWriter.strings[142] + driverName + BatchWriter.strings[143]);
                        this.handleError((Throwable) e);
                        return null;
                    }
                    // A missing file after download only warns. The second load below decides the
                    // result.
                    if (driverFile.exists()) {
                        if (!quietFlagOf(this).get()) {
                            this.plugin.getLogger().info(BatchWriter.strings[144] + driverName + BatchWriter.strings[145]);
                        }
                    } else {
                        this.plugin.getLogger().warning(BatchWriter.strings[146]);
                    }
                }
            }
            if (driver == null) {
                try {
                    driver = DRIVER_LOADER.load(welsaraJdbc, driverFile);
                    if (driver == null) {
                        this.plugin.getLogger().severe(BatchWriter.strings[147]);
                        return null;
                    }
                    if (!quietFlagOf(this).get()) {
                        this.plugin.getLogger().info(BatchWriter.strings[148] + driverName + BatchWriter.strings[149]);
                    }
                } catch (Throwable e) {
                    this.plugin.getLogger().severe(BatchWriter.strings[150] + welsaraJdbc + '.');
                    this.handleError(e);
                    // a corrupt jar is deleted and downloaded once more
                    if (e instanceof ZipException && retry) {
                        this.plugin.getLogger().severe(BatchWriter.strings[151]);
                        if (driverFile.exists() && driverFile.delete()) {
                            this.plugin.getLogger().severe(BatchWriter.strings[152] + driverFile);
                        }
                        // Passing retry false bounds this to a single re-download. A second
                        // ZipException returns null.
                        return this.loadDriver(welsaraJdbc, false);
                    }
                    return null;
                }
            }
            return driver;
        } catch (Exception e) {
            if (!quietFlagOf(this).get()) {
                this.plugin.getLogger().info(BatchWriter.strings[153] + driverFile + ':');
            }
            this.handleError((Throwable) e);
            return null;
        }
    }

    public static Driver loadDriver$default(final BatchWriter batchWriter, final JdbcSettings settings, boolean retry, final int n, final Object o) {
        // Bit 0x2 of the mask makes retry default to true.
        if ((n & 0x2) != 0x0) {
            retry = true;
        }
        return batchWriter.loadDriver(settings, retry);
    }

    public final void loadEntries(@NotNull final BanManager manager, final boolean outputToConsole, final boolean force) {
        try {
            // Loads are throttled to one per 3000 ms unless forced. With the last load at 10000
            // ms, a call at 12999 ms returns at once and one at 13000 ms reloads. The timestamp is
            // set only after a complete load, so a failed or early-returned load is not throttled.
            if (System.currentTimeMillis() - this.counter.get() < 3000L && !force) {
                return;
            }
            boolean found = false;
            final ArrayList list = new ArrayList<>();
            final DatabaseSettings settings = this.connectionSource().getSettings();
            final CommandRequest table = CommandRequest.PRIMARY;
            final Closeable closeable = (Closeable) manager.prepare(CommandRequestFactory.of(CommandRequestFactory.identity(BatchWriter.strings[154] + table)));
            Throwable error = null;
            try {
                final PreparedStatement2 statement = (PreparedStatement2) closeable;
                final AutoCloseable resultCloseable = (AutoCloseable) this.executeQuery(statement);
                Throwable resultError = null;
                try {
                    final ResultSet resultSet = (ResultSet) resultCloseable;
                    while (resultSet.next()) {
                        final HostPortPair entry = new HostPortPair(resultSet.getLong(BatchWriter.strings[155]), resultSet.getString(BatchWriter.strings[156]), resultSet.getString(BatchWriter.strings[157]));
                        list.add(entry);
                        // The first row whose name equals the configured server name becomes
                        // current. If no row matches, current keeps its earlier value.
                        if (!found && Checks.areEqual((Object) entry.getName(), (Object) settings.getServerName())) {
                            found = true;
                            this.current = entry;
                            // Any row named after this server with an id of 65000 or more makes
                            // the method reset the table state, record LIMIT_REACHED with 65535,
                            // schedule a check after three retry delays and return early. Both the
                            // result set and the statement are still closed by the finally blocks,
                            // but entries and the load timestamp are not updated, so the next call
                            // reloads.
                            if (entry.getId() >= 65000) {
                                final long id = entry.getId();
                                this.plugin.getLogger().severe(BatchWriter.strings[158] + id + BatchWriter.strings[159]);
                                final CommandRequest resetTable = CommandRequest.PRIMARY;
                                Statements.executeAndClose(manager.prepare(CommandRequestFactory.of(CommandRequestFactory.identity(BatchWriter.strings[160] + resetTable))));
                                this.resetState(System.nanoTime(), false, false, true);
                                BanManager.update(manager, EventType.LIMIT_REACHED, null, 65535L, 2, null);
                                this.plugin.runLater((Runnable) new VersionCheckTask(this), this.connectionSource().getSettings().getRetryDelay() * 3);
                                return;
                            }
                        }
                    }
                } catch (Throwable t) {
                    resultError = t;
                    throw t;
                } finally {
                    AutoCloseHelper.closeFinally(resultCloseable, resultError);
                }
            } catch (Throwable t) {
                error = t;
                throw t;
            } finally {
                Closer.closeFinally(closeable, error);
            }
            // The whole array is replaced at once. A scan in findEntry that already holds the old
            // array finishes over it unchanged.
            this.entries = (HostPortPair[]) ((Collection) list).toArray(new HostPortPair[0]);
            final HostPortPair currentEntry = this.current;
            if (outputToConsole && currentEntry != null) {
                final Config config = this.connectionSource();
                final String label = currentEntry.getLabel();
                // Throws if the current entry has no label.
                Checks.checkNotNull(label);
                config.debug((Object) (BatchWriter.strings[162] + label));
                String idText = String.valueOf(currentEntry.getId());
                if (currentEntry.isFlagged()) {
                    idText = idText + BatchWriter.strings[163];
                }
                final Config config2 = this.connectionSource();
                final String entryName = currentEntry.getName();
                Checks.checkNotNull(entryName);
                config2.debug((Object) (BatchWriter.strings[164] + entryName + BatchWriter.strings[165] + idText + '>'));
            }
            this.counter.set(System.currentTimeMillis());
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void loadEntries$default(final BatchWriter batchWriter, final BanManager banManager, final boolean outputToConsole, boolean force, final int n, final Object o) {
        // Bit 0x4 of the mask makes force default to false.
        if ((n & 0x4) != 0x0) {
            force = false;
        }
        batchWriter.loadEntries(banManager, outputToConsole, force);
    }

    public final BanManager getConnection() {
        return this.openSession(false);
    }
}
