/*
 * Owns the plugin's pooled JDBC connection and its startup path: onEnable calls verify, which,
 * when EntryLookup's check fails, calls connect to find or download a driver and build the pool,
 * then writeData to batch the table definitions. writeData also runs prepareDatabase's
 * settings-hash check and migration, then execute and loadEntries to register this server's row.
 * openSession hands out a full DatabaseSession only while the pool is usable and no close is
 * pending. Shared state is dataSource, running, closing, activeTransaction and entries; running
 * also mutes progress logging after the first successful connect, and reset drains queued
 * statements before closing the pool.
 */
package welsara;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLTransientConnectionException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipException;

import javax.sql.DataSource;

import welsara.api.Database;

import org.jetbrains.annotations.NotNull;

// Migrates the database and sets up the tables and indexes
final class BatchWriter extends Feature {
    /**
     * Per-thread session slot. reset fills it with the session it opens for draining queued
     * statements and removes it in a finally block, so the slot never outlives the drain on that
     * thread; getSession reads it back.
     */
    private final ThreadLocal<DatabaseSession> threadLocal = new ThreadLocal<>();
    /**
     * The pool holder. It is null before the first successful connect, is cleared at the start of
     * every connect and is closed and nulled by reset; isUsable and getJdbcConnection both treat
     * null as no pool.
     */
    private ConnectionHolder dataSource;
    /**
     * Set true only after connect has built the pool and false at the start of reset's shutdown;
     * isUsable requires it. quietFlagOf also returns it, so once connected, loadDriver's and
     * connect's progress messages stop.
     */
    private AtomicBoolean running = new AtomicBoolean();
    /**
     * Built on first getValue through ConfigInitializer with this instance; getDatabaseProvider
     * and connectionSource both read through it, so every settings lookup shares one Config.
     */
    private final LazyValue<Config> databaseProvider = LazyValues.create(new ConfigInitializer(this));
    /**
     * Lazily built HostInfo. During the legacy table split prepareDatabase points its config field
     * back at this instance before reading old rows.
     */
    private final LazyValue<HostInfo> dataSupplier = LazyValues.create(new HostInfoInitializer(this));
    /**
     * Runs queries and updates and resolves addresses for connect. It starts as a FileResolver,
     * and connect swaps in a LockedStatementExecutor for one dialect, so every later query,
     * executeBatch and executeUpdate call goes through that replacement.
     */
    private FileResolver statementExecutor;
    /**
     * Millisecond offset added to the wall clock by currentTime; zero until setDeadline changes
     * it.
     */
    private long deadline;
    /**
     * The entry whose name matches the configured server name, picked by loadEntries. writeData
     * clears it after flushing, and getDescription and isAvailable fall back or answer false while
     * it is null.
     */
    private HostPortPair activeTransaction;
    /**
     * Snapshot of all rows from the primary table. It starts as an empty array and is replaced by
     * a new array on each full loadEntries pass, never changed in place, so readers iterate a
     * stable copy.
     */
    private HostPortPair[] entries;
    /**
     * Wall-clock millis of the last completed loadEntries pass; starts at 0 so the first call is
     * never throttled by the 3000 ms rule.
     */
    private AtomicLong counter;
    private boolean enabled;
    /**
     * Latch for handleError: compareAndSet(false, true) lets the recovery command for certain
     * trace patterns run once; later matches only log a severe line.
     */
    private final AtomicBoolean closed;
    /**
     * Set by setPending. While true, onEnable skips verify and openSession returns an
     * UnavailableSession instead of a full session.
     */
    private boolean closing;
    private byte flags;
    private long startTime;
    private long duration;
    /**
     * Holds the schema version number prepareDatabase reads from the settings table (0 when that
     * query fails); it gates the extra per-table statements at the 680 threshold and is exposed
     * through getAttempts.
     */
    private int retryCount;
    /**
     * Starts as a fixed entry of the string table and is replaced through setName.
     */
    private String name;
    protected static final int TIMEOUT_MS = 3000;
    private static final String adClassMessage;
    private static final String awClassMessage;
    private static final String iaClassMessage;
    /**
     * Dialect helper built with a null argument; it answers supports, hasDefaultPort, load and
     * displayName, and dialectSupport refers to the same object.
     */
    protected static final DialectUtils defaultInstance;
    /**
     * Table of decoded strings filled by initStrings; every SQL fragment and log message in the
     * class is looked up by index here.
     */
    private static String[] strings;

    static {
        // initStrings must run before anything else in this block, because the following lines
        // read strings[659] onward and would hit a null array otherwise.
        initStrings();
        defaultInstance = new DialectUtils(null);
        // Each message wraps a class name between two table entries, so it tracks a rename of that
        // class without editing the table.
        adClassMessage = strings[660] + ForwardingStatement.class.getName() + strings[661];
        awClassMessage = strings[662] + WrappedCallableStatement.class.getName() + strings[663];
        iaClassMessage = strings[664] + PreparedStatement2.class.getName() + strings[665];
    }

    public final ThreadLocal<DatabaseSession> getThreadLocal() {
        return threadLocal;
    }

    /**
     * Reads this thread's slot and passes the raw value to Equality.check before the cast; outside
     * reset's drain the slot is empty unless another caller filled it through getThreadLocal.
     */
    public final DatabaseSession getSession() {
        final Object value;
        value = this.threadLocal.get();
        Equality.check(value);
        return (DatabaseSession) value;
    }

    public final ConnectionHolder getHandle() {
        return this.dataSource;
    }

    /**
     * Calls getValue on the lazy holder, so the first call on any thread builds the Config through
     * ConfigInitializer.
     */
    public final Config getDatabaseProvider() {
        return this.databaseProvider.getValue();
    }

    public final HostInfo getSqlProvider() {
        return this.dataSupplier.getValue();
    }

    public final void setDeadline(final long deadline) {
        this.deadline = deadline;
    }

    public final HostPortPair getTask() {
        return this.activeTransaction;
    }

    public final String getDescription() {
        // Reads the field once into a local so the null check and toString use the same entry even
        // if loadEntries or writeData replaces it meanwhile.
        final HostPortPair activeTransaction = this.activeTransaction;
        if (activeTransaction != null) {
            return activeTransaction.toString();
        }
        // With no current entry, the configured server name stands in; for example, before the
        // first loadEntries pass this returns the settings value.
        return this.getDatabaseProvider().getSettings().getServerName();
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
        // Usable means all three hold: a holder exists, its getAttempts() is false and running is
        // true. Right after reset the holder is null and running false, so both gates fail.
        final ConnectionHolder dataSource = this.dataSource;
        return dataSource != null && (!dataSource.getAttempts() && this.running.get());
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

    public final Connection getJdbcConnection() {
        try {
            final ConnectionHolder dataSource = this.dataSource;
            Connection connection;
            // No connection is requested when there is no holder or its getAttempts() is true;
            // null is returned instead, so every caller must handle a null connection.
            if (dataSource != null && !dataSource.getAttempts()) {
                connection = dataSource.getConnection();
            }
            else {
                connection = null;
            }
            return connection;
        }
        catch (SQLException ex) {
            // An SQLException from the pool is reported through handleError and turned into null
            // rather than propagated.
            this.handleError((Throwable)ex);
            return null;
        }
    }

    public final String getDialectName(@NotNull final PlatformSender senderHandle) {
        // Plugin status 0 yields no name, and statuses 1 and 2 yield the sender's own name.
        switch (this.plugin.getStatus()) {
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
        // Both conditions must hold: the configured dialect is one DialectUtils supports, and a
        // current entry exists whose isValid() is true.
        if (defaultInstance.supports(this.getDatabaseProvider().getSettings().getDialect())) {
            final HostPortPair activeTransaction = this.activeTransaction;
            if (activeTransaction != null && activeTransaction.isValid()) {
                return true;
            }
        }
        return false;
    }

   public BatchWriter(@NotNull PluginBridge plugin) {
      super(plugin);
      // Fresh state: no pool, an empty entries array, a zero load timestamp, enabled true and the
      // latch open; the pool appears only once connect succeeds.
      this.statementExecutor = new FileResolver(plugin);
      this.entries = new HostPortPair[0];
      this.counter = new AtomicLong(0L);
      this.enabled = true;
      this.closed = new AtomicBoolean(false);
      this.name = strings[659];
   }

    /**
     * Compares the stored settings hash with the current one and, when migrating, upgrades the
     * tables and creates the missing indexes. Returns true when the stored hash is up to date.
     */
    public final boolean prepareDatabase(
            @NotNull
            final DatabaseSession session,
            @NotNull
            final TableDefinitionBuilder messageBuilder,
            final boolean migrate,
            final boolean force,
            final boolean rebuild) {
        // Migration needs a connection whose isClosed() is false. Otherwise it throws before the
        // hash file is touched.
        if (migrate) {
            if (session.isClosed()) {
                throw new IllegalArgumentException(BatchWriter.strings[0]);
            }
        }
        // The Config is fetched from the plugin registry here, not from databaseProvider, and is
        // used for logging and for the settings that feed the hash.
        final Config config = (Config) this.plugin.getPlugin(Config.class);
        // The hash file lives in the plugin data folder; its first line is the stored hash
        // compared below.
        final File file = new File(this.plugin.getDataFolder(), BatchWriter.strings[1]);
        // Fallback hash when no digest is produced: the offset clock value, which will almost
        // never equal the stored line, so an unavailable digest forces the full path instead of
        // the early true.
        String hash = String.valueOf(this.currentTime());
        boolean failed = false;
        try {
            // ensureFile returns the file to read, which is expected to exist afterwards; a
            // missing or unreadable file raises an exception handled by the outer catch, which
            // marks the run as failed.
            final File hashFile = FileUtils.ensureFile(file);
            // The 128-character buffer is enough for the single hash line; only readLine is called
            // once.
            final BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(hashFile), TextEncoding.charset), 128);
            Throwable readError = null;
            try {
                final String storedHash = reader.readLine();
                final DatabaseSettings settings = config.getSettings();
                try {
                    final MessageDigest instance = MessageDigest.getInstance(BatchWriter.strings[2]);
                    if (instance != null) {
                        instance.reset();
                        // Seven settings values are joined into one string: version, driver, host,
                        // port, database name, username and table prefix. Changing any of them
                        // changes the digest and so forces the migration path on the next call.
                        final String joinedSettings = ArrayJoiner.join(new String[] { HostInfo.getVersion(), settings.getDriver(), settings.getHost(), settings.getPort(), settings.getDatabase(), settings.getUsername(), settings.getTablePrefix() }, BatchWriter.strings[3], null, null, 0, null, null, 62, null);
                        final byte[] digest = instance.digest(joinedSettings.getBytes(TextEncoding.charset));
                        // The digest is reset before and after use so the instance holds no
                        // leftover input from this call.
                        instance.reset();
                        // The hex or text form of the digest becomes the hash compared with the
                        // stored line and later written back.
                        hash = ByteEncoding.encode(digest, false);
                    }
                }
                catch (NoSuchAlgorithmException ex) {
                    Config.logError(config, ex, 0, 2, null);
                    final ChatMessenger category = AbstractCommand.defaultCategory;
                    // A null exception message is replaced by a fixed table entry so the switch
                    // below never dereferences null.
                    final String message = ((ex.getMessage() == null) ? BatchWriter.strings[5] : ex.getMessage());
                    final String[] lines = new String[1];
                    // Switches on the message's hashCode and then confirms with equals, because
                    // distinct strings can share a hash; only an exact match gets the special
                    // console line.
                    switch (message.hashCode()) {
                        default: {
                            lines[0] = BatchWriter.strings[8] + message;
                            break;
                        }
                        case 95458899: {
                            if (message.equals(BatchWriter.strings[6])) {
                                lines[0] = BatchWriter.strings[7];
                                break;
                            }
                            lines[0] = BatchWriter.strings[8] + message;
                            break;
                        }
                    }
                    // The notice receives a copy of the lines array, so later changes to the local
                    // array do not reach it.
                    new ConsoleNotice(config, Arrays.copyOf(lines, lines.length)).print();
                }
                // Nothing to do when the settings did not change since the last run
                if (Checks.areEqual((Object) hash, (Object) storedHash) && !force) {
                    // An unchanged hash without force returns true at once: no migration runs and
                    // the hash file is not rewritten. The reader is still closed by the finally
                    // block.
                    config.log((byte) 2, BatchWriter.strings[9]);
                    return true;
                }
            }
            catch (Throwable ex) {
                // The first error is kept so closeFinally can attach a close failure to it rather
                // than hide it.
                readError = ex;
                throw ex;
            }
            finally {
                CloseHelper.closeFinally(reader, readError);
            }
        }
        catch (Exception ex2) {
            // Any failure in reading or hashing is reported and marks the run failed; with migrate
            // set, migration still runs below, but the hash file will not be written.
            this.handleError((Throwable) ex2);
            failed = true;
        }
        // Without migrate, a changed or unreadable hash simply ends in false, which connect uses
        // as a cheap check with no database work.
        if (migrate) {
            try {
                final Statement statement = session.createStatement();
                // The executor collects index statements; rebuild is passed through so isForced()
                // can make it queue every index regardless of what the schema reports.
                final BatchExecutor batchExecutor = new BatchExecutor(this.plugin, session, rebuild);
                int parsed;
                try {
                    // Reads the first column of the settings table with a row limit of 1.
                    final ResultSet result = session.query(TextValue.of(TextValue.appendNumber(TextValue.identity(BatchWriter.strings[11] + BatchWriter.strings[10] + BatchWriter.strings[12] + DatabaseTable.SETTINGS), (Number) Integer.valueOf(1))));
                    String value;
                    if (result.next()) {
                        String string;
                        try {
                            string = result.getString(1);
                        }
                        catch (SQLException ex3) {
                            string = null;
                        }
                        value = string;
                    }
                    else {
                        value = null;
                    }
                    // A missing row or unreadable column falls back to the running version, so a
                    // fresh database is treated as already current.
                    if (value == null) {
                        value = HostInfo.getVersion();
                    }
                    // The stored value must be numeric; a non-numeric value throws from parseInt
                    // and is caught by the outer handler, which marks the run failed.
                    parsed = Integer.parseInt(value);
                }
                catch (SQLException ex4) {
                    Config.logError(config, ex4, 0, 2, null);
                    // An SQLException reading the version is logged and counts as version 0, which
                    // passes the 680 check further down.
                    parsed = 0;
                }
                this.retryCount = parsed;
                if (config.isDebugEnabled()) {
                    config.debug((Object) (BatchWriter.strings[13] + this.retryCount + BatchWriter.strings[14] + HostInfo.getVersion()));
                }
                Throwable statementError = null;
                try {
                    // Table renames run first, so the existence checks below see the final table
                    // names.
                    this.fixColumns(session, statement);
                    // Existence is checked with the mode-3 formatted names, matching the names
                    // fixColumns renames to.
                    final boolean legacyExists = DatabaseSession.tableExists(session, DatabaseTable.formatName(DatabaseTable.LEGACY, null, false, 3, null), null, 2, null);
                    final boolean primaryExists = DatabaseSession.tableExists(session, DatabaseTable.formatName(DatabaseTable.PRIMARY, null, false, 3, null), null, 2, null);
                    final boolean secondaryExists = DatabaseSession.tableExists(session, DatabaseTable.formatName(DatabaseTable.SECONDARY, null, false, 3, null), null, 2, null);
                    // Column checks on the legacy and secondary tables decide which upgrade
                    // branches below apply.
                    final boolean legacyHasColumn = session.columnExists(DatabaseTable.LEGACY, BatchWriter.strings[15]);
                    final boolean secondaryHasColumn = session.columnExists(DatabaseTable.SECONDARY, BatchWriter.strings[16]);
                    // Split the old table into the new ones and move its rows over
                    if (!primaryExists && legacyExists && legacyHasColumn) {
                        // Both new tables are created before any rows are read, so migrateEntry
                        // has somewhere to write.
                        statement.execute(this.buildSql(DatabaseTable.PRIMARY, messageBuilder).toString());
                        statement.execute(this.buildSql(DatabaseTable.SECONDARY, messageBuilder).toString());
                        this.getSqlProvider().config = this;
                        final String selectTarget = TextValue.identity(BatchWriter.strings[17] + DatabaseTable.LEGACY);
                        final CharSequence selectClause = BatchWriter.strings[18];
                        // Each query fragment must be non-empty; an empty one throws
                        // IllegalArgumentException before any SQL is sent.
                        for (CharSequence part : new CharSequence[] { selectTarget, selectClause }) {
                            if (part.length() == 0) {
                                throw new IllegalArgumentException(BatchWriter.strings[19]);
                            }
                        }
                        final TextValue selectQuery = TextValue.of(TextValue.identity(TextValue.expandPlaceholders(selectTarget) + BatchWriter.strings[20] + selectClause));
                        final ResultSet rows = statement.executeQuery(selectQuery.toString());
                        Throwable rowsError = null;
                        try {
                            // Each legacy row's integer kind column indexes BanType.all(); a row
                            // is read into an entry and then written through migrateEntry. For
                            // example kind 2 selects the third BanType. A kind outside the array
                            // throws and aborts the migration.
                            if (rows != null && rows.next()) {
                                do {
                                    final int kind = rows.getInt(BatchWriter.strings[21]);
                                    session.migrateEntry(session.readEntry(rows, BanType.all()[kind]));
                                } while (rows.next());
                            }
                        }
                        catch (Throwable ex5) {
                            rowsError = ex5;
                            throw ex5;
                        }
                        finally {
                            // The row set is closed even when a row fails, with the first error
                            // kept as primary.
                            AutoCloseHelper.closeFinally(rows, rowsError);
                        }
                        final String updateTarget = TextValue.identity(BatchWriter.strings[22] + DatabaseTable.LEGACY);
                        final CharSequence updateClause = BatchWriter.strings[23];
                        for (CharSequence part : new CharSequence[] { updateTarget, updateClause }) {
                            if (part.length() == 0) {
                                throw new IllegalArgumentException(BatchWriter.strings[24]);
                            }
                        }
                        final TextValue updateQuery = TextValue.of(TextValue.identity(TextValue.expandPlaceholders(updateTarget) + BatchWriter.strings[25] + updateClause));
                        // After the rows are copied the legacy table receives one update statement
                        // built from the guarded fragments.
                        statement.executeUpdate(updateQuery.toString());
                    }
                    // The column upgrades below are skipped entirely when the configured driver
                    // equals one specific table entry.
                    if (!Checks.areEqual((Object) config.getSettings().getDriver(), (Object) BatchWriter.strings[26])) {
                        // One definition builder is shared by every per-table index builder in
                        // this pass.
                        final TableDefinitionBuilder defaultBuilder = this.getKey();
                        if (legacyHasColumn) {
                            statement.execute(TextValue.of(TextValue.appendValue(TextValue.identity(BatchWriter.strings[27] + DatabaseTable.LEGACY), BatchWriter.strings[28])).toString());
                        }
                        // When the secondary table exists without the checked column, the column
                        // is added first and then existing rows are updated, so the update never
                        // runs against a missing column.
                        if (secondaryExists && !secondaryHasColumn) {
                            statement.execute(TextValue.of(TextValue.appendJoined(TextValue.identity(BatchWriter.strings[29] + DatabaseTable.SECONDARY), BatchWriter.strings[30])).toString());
                            statement.executeUpdate(TextValue.of(TextValue.appendEquals(TextValue.identity(BatchWriter.strings[31] + DatabaseTable.SECONDARY), BatchWriter.strings[32])).toString());
                        }
                        // Index work happens only on an explicit rebuild or when a legacy table
                        // exists; otherwise nothing is queued or executed.
                        if (rebuild || legacyExists) {
                            // Queue the index statements that are missing (or all of them when forced)
                            for (DatabaseTable identifier : DatabaseTable.all()) {
                                // Disabled tables get no index statements, but the version-based
                                // statement after this block is still considered for them.
                                if (identifier.isEnabled()) {
                                    batchExecutor.setTable(identifier);
                                    // The internal table receives only the four builder-based
                                    // index groups below; every other enabled table also gets the
                                    // common, extra, lookup and sort groups.
                                    if (identifier != DatabaseTable.INTERNAL) {
                                        final NamedValue commonIndexes = NamedValues.of(BatchWriter.strings[33], CommonIndexBuilder.INSTANCE);
                                        // An index group is queued when the executor is forced or
                                        // the schema lacks an index with that group's name. A
                                        // builder may return one statement or an array, and both
                                        // shapes go into the same pending collection.
                                        if (batchExecutor.isForced() || !batchExecutor.getSchema().contains(batchExecutor.currentTable(), (String) commonIndexes.getName())) {
                                            final Object built = ((StatementFactory) commonIndexes.getValue()).build(batchExecutor.currentTable());
                                            if (built instanceof Object[]) {
                                                for (Object element : (Object[]) built) {
                                                    ((Collection) batchExecutor.getPending()).add((TextValue) element);
                                                }
                                            }
                                            else {
                                                ((Collection) batchExecutor.getPending()).add((TextValue) built);
                                            }
                                        }
                                        final NamedValue extraIndexes = NamedValues.of(BatchWriter.strings[36], ExtraIndexBuilder.INSTANCE);
                                        if (batchExecutor.isForced() || !batchExecutor.getSchema().contains(batchExecutor.currentTable(), (String) extraIndexes.getName())) {
                                            final Object built = ((StatementFactory) extraIndexes.getValue()).build(batchExecutor.currentTable());
                                            if (built instanceof Object[]) {
                                                for (Object element : (Object[]) built) {
                                                    ((Collection) batchExecutor.getPending()).add((TextValue) element);
                                                }
                                            }
                                            else {
                                                ((Collection) batchExecutor.getPending()).add((TextValue) built);
                                            }
                                        }
                                        final NamedValue lookupIndexes = NamedValues.of(BatchWriter.strings[39], LookupIndexBuilder.INSTANCE);
                                        if (batchExecutor.isForced() || !batchExecutor.getSchema().contains(batchExecutor.currentTable(), (String) lookupIndexes.getName())) {
                                            final Object built = ((StatementFactory) lookupIndexes.getValue()).build(batchExecutor.currentTable());
                                            if (built instanceof Object[]) {
                                                for (Object element : (Object[]) built) {
                                                    ((Collection) batchExecutor.getPending()).add((TextValue) element);
                                                }
                                            }
                                            else {
                                                ((Collection) batchExecutor.getPending()).add((TextValue) built);
                                            }
                                        }
                                        final NamedValue sortIndexes = NamedValues.of(BatchWriter.strings[42], SortIndexBuilder.INSTANCE);
                                        if (batchExecutor.isForced() || !batchExecutor.getSchema().contains(batchExecutor.currentTable(), (String) sortIndexes.getName())) {
                                            final Object built = ((StatementFactory) sortIndexes.getValue()).build(batchExecutor.currentTable());
                                            if (built instanceof Object[]) {
                                                for (Object element : (Object[]) built) {
                                                    ((Collection) batchExecutor.getPending()).add((TextValue) element);
                                                }
                                            }
                                            else {
                                                ((Collection) batchExecutor.getPending()).add((TextValue) built);
                                            }
                                        }
                                    }
                                    // These four groups are built from the shared definition
                                    // builder, so their SQL follows the configured driver.
                                    final NamedValue columnIndexes = NamedValues.of(BatchWriter.strings[45], new ColumnIndexBuilder(defaultBuilder));
                                    if (batchExecutor.isForced() || !batchExecutor.getSchema().contains(batchExecutor.currentTable(), (String) columnIndexes.getName())) {
                                        final Object built = ((StatementFactory) columnIndexes.getValue()).build(batchExecutor.currentTable());
                                        if (built instanceof Object[]) {
                                            for (Object element : (Object[]) built) {
                                                ((Collection) batchExecutor.getPending()).add((TextValue) element);
                                            }
                                        }
                                        else {
                                            ((Collection) batchExecutor.getPending()).add((TextValue) built);
                                        }
                                    }
                                    final NamedValue keyIndexes = NamedValues.of(BatchWriter.strings[48], new KeyIndexBuilder(defaultBuilder));
                                    if (batchExecutor.isForced() || !batchExecutor.getSchema().contains(batchExecutor.currentTable(), (String) keyIndexes.getName())) {
                                        final Object built = ((StatementFactory) keyIndexes.getValue()).build(batchExecutor.currentTable());
                                        if (built instanceof Object[]) {
                                            for (Object element : (Object[]) built) {
                                                ((Collection) batchExecutor.getPending()).add((TextValue) element);
                                            }
                                        }
                                        else {
                                            ((Collection) batchExecutor.getPending()).add((TextValue) built);
                                        }
                                    }
                                    final NamedValue serverIndexes = NamedValues.of(BatchWriter.strings[51], new ServerIndexBuilder(defaultBuilder));
                                    if (batchExecutor.isForced() || !batchExecutor.getSchema().contains(batchExecutor.currentTable(), (String) serverIndexes.getName())) {
                                        final Object built = ((StatementFactory) serverIndexes.getValue()).build(batchExecutor.currentTable());
                                        if (built instanceof Object[]) {
                                            for (Object element : (Object[]) built) {
                                                ((Collection) batchExecutor.getPending()).add((TextValue) element);
                                            }
                                        }
                                        else {
                                            ((Collection) batchExecutor.getPending()).add((TextValue) built);
                                        }
                                    }
                                    final NamedValue textIndexes = NamedValues.of(BatchWriter.strings[54], new TextIndexBuilder(defaultBuilder));
                                    if (batchExecutor.isForced() || !batchExecutor.getSchema().contains(batchExecutor.currentTable(), (String) textIndexes.getName())) {
                                        final Object built = ((StatementFactory) textIndexes.getValue()).build(batchExecutor.currentTable());
                                        if (built instanceof Object[]) {
                                            for (Object element : (Object[]) built) {
                                                ((Collection) batchExecutor.getPending()).add((TextValue) element);
                                            }
                                        }
                                        else {
                                            ((Collection) batchExecutor.getPending()).add((TextValue) built);
                                        }
                                    }
                                }
                                // For every table except the log table, including disabled ones,
                                // an extra statement is queued when the driver is supported and
                                // the stored version is at most 680. For example version 0 from a
                                // failed read qualifies, while 681 does not.
                                if (identifier != DatabaseTable.LOG && defaultInstance.supports(config.getSettings().getDriver()) && this.retryCount <= 680) {
                                    ((Collection) batchExecutor.getPending()).add(TextValue.of(TextValue.appendSpaced(TextValue.identity(BatchWriter.strings[57] + identifier), defaultBuilder.getResult().getContent())));
                                }
                            }
                            // Nothing is executed or logged when no index or upgrade statement is pending.
                            if (!((Collection) batchExecutor.getPending()).isEmpty()) {
                                this.plugin.getLogger().info(BatchWriter.strings[58]);
                                // All queued statements run in one pass, bracketed by start and
                                // finish log lines.
                                batchExecutor.executeAll();
                                this.plugin.getLogger().info(BatchWriter.strings[59]);
                            }
                        }
                    }
                }
                catch (Throwable ex6) {
                    statementError = ex6;
                    throw ex6;
                }
                finally {
                    // The statement is closed with the first error from the migration block kept
                    // as primary.
                    AutoCloseHelper.closeFinally(statement, statementError);
                }
            }
            catch (Throwable t2) {
                // Any migration failure is reported and blocks the hash write, so the next run
                // will try the migration again.
                this.handleError(t2);
                failed = true;
            }
            if (!failed) {
                try {
                    // The new hash is written only after a clean run; a write failure is reported
                    // but does not change the result.
                    FileMarker.write(file, hash, null, 2, null);
                }
                catch (Throwable t3) {
                    this.handleError(t3);
                }
            }
        }
        // Every path that reaches this point returns false, including a successful migration; true
        // comes only from the unchanged-hash check above.
        return false;
    }

    public static boolean prepareDatabase$default(final BatchWriter batchWriter, final DatabaseSession sqlConnection, final TableDefinitionBuilder messageBuilder, boolean migrate, boolean force, boolean rebuild, final int mask, final Object marker) {
        // Bit 0x4 forces migrate on, 0x8 forces force off and 0x10 forces rebuild off. For example
        // mask 28 (0x4|0x8|0x10) from writeData means migrate true, force false, rebuild false,
        // while mask 24 from connect leaves migrate as passed.
        if ((mask & 0x4) != 0x0) {
            migrate = true;
        }
        if ((mask & 0x8) != 0x0) {
            force = false;
        }
        if ((mask & 0x10) != 0x0) {
            rebuild = false;
        }
        return batchWriter.prepareDatabase(sqlConnection, messageBuilder, migrate, force, rebuild);
    }

    private final void fixColumns(DatabaseSession manager, Statement statement) {
        try {
            // Every table is checked: the name formatted with the default locale in mode 2 is
            // compared with the mode-3 name.
            DatabaseTable[] requests = DatabaseTable.all();
            for (DatabaseTable request : requests) {
                String oldName = DatabaseTable.formatName(request, Locale.getDefault(), false, 2, null);
                String newName = DatabaseTable.formatName(request, null, false, 3, null);
                // A rename happens only when the names differ, the new name is absent and the old
                // one exists, so running it twice is harmless and an existing new table is never
                // overwritten.
                if (!Checks.areEqual(oldName, newName) && !DatabaseSession.tableExists(manager, newName, null, 2, null) && DatabaseSession.tableExists(manager, oldName, null, 2, null)) {
                    // The rename is logged before it is executed.
                    this.plugin.getLogger().info(BatchWriter.strings[60] + oldName + BatchWriter.strings[61] + newName + '"');
                    statement.execute(BatchWriter.strings[62] + oldName + BatchWriter.strings[63] + newName);
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions leave through rethrow, so the method declares none.
            throw rethrow(undeclared);
        }
    }

    public final long currentTime() {
        // Wall clock plus the deadline offset; with deadline 5000 the result runs five seconds
        // ahead of System.currentTimeMillis().
        return System.currentTimeMillis() + this.deadline;
    }

    @Override
    public void reset() {
        try {
            // Statements queued elsewhere are drained before the pool closes, so they are not lost
            // at shutdown.
            PendingQueries pendingQueries = (PendingQueries) this.plugin.getPlugin(PendingQueries.class);
            if (!((Collection) pendingQueries.getPending()).isEmpty()) {
                try {
                    // lets the SQLException handler below compile
                    if (false) {
                        throw (SQLException) null;
                    }
                    // The session is opened with primary-thread use allowed, since reset may run
                    // on the main thread.
                    DatabaseSession session = this.openSession(true);
                    this.getThreadLocal().set(session);
                    Closeable closeable = (Closeable) session;
                    Throwable error = null;
                    try {
                        // Each queued triple is executed in order through DatabaseSession.execute
                        // with both boolean flags off.
                        for (StringTriple stringTriple : (Iterable<StringTriple>) pendingQueries.getPending()) {
                            DatabaseSession.execute(session, stringTriple.getFirst(), stringTriple.getSecond(), stringTriple.getThird(), false, false, 24, null);
                        }
                    } catch (Throwable t) {
                        error = t;
                        throw t;
                    } finally {
                        Closer.closeFinally(closeable, error);
                    }
                } catch (SQLException ex) {
                    // An SQLException is swallowed only when isLockError accepts it; any other
                    // SQLException leaves the method.
                    if (!this.isLockError((Throwable) ex)) {
                        throw (Throwable) ex;
                    }
                } finally {
                    // The slot is removed even after a failure, so no session stays bound to this
                    // thread.
                    this.getThreadLocal().remove();
                }
            }
            // running is cleared before the holder is closed, so isUsable turns false before the
            // pool goes away.
            this.running.set(false);
            ConnectionHolder holder = this.dataSource;
            if (holder != null) {
                holder.close();
            }
            this.dataSource = null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final ResultSet query(@NotNull final PreparedStatement2 preparedStatement) {
        // All statement execution goes through statementExecutor, which connect may have replaced
        // for a file-based dialect.
        return this.statementExecutor.query(preparedStatement);
    }

    public final int[] executeBatch(@NotNull final Statement statement) {
        return this.statementExecutor.executeBatch(statement);
    }

    public final ResultSet executeQuery(@NotNull final PreparedStatement2 preparedStatement) {
        return this.statementExecutor.executeQuery(preparedStatement);
    }

    public final int executeUpdate(@NotNull final PreparedStatement2 preparedStatement) {
        return this.statementExecutor.executeUpdate(preparedStatement);
    }

    public final ResultSet executeUpdateQuietly(@NotNull final PreparedStatement2 preparedStatement) {
        // Runs the prepared statement as an update and discards the row count, returning an empty
        // result set for callers that expect one.
        this.statementExecutor.executeUpdate(preparedStatement);
        return Results.empty();
    }

    public final List parseDriverList(@NotNull final Config config) {
        // Each driver definition is one string from the settings, parsed into a JdbcSettings
        // record.
        final String[] definitions = config.getSettings().getDriverDefinitions();
        final Collection list = new ArrayList<>(definitions.length);
        for (final String definition : definitions) {
            // The definition is split on the table's pattern into at most five parts: name, a
            // second field, URL, substitution and an extra field.
            Collection parts = (Collection) new PatternMatcher(BatchWriter.strings[64]).split(definition, 5);
            String[] values = (String[]) parts.toArray(new String[0]);
            if (config.isDebug()) {
                config.debug((Object) (BatchWriter.strings[66] + Arrays.toString(values)));
            }
            // Parts 2 to 4 are optional and come back null when the split yields fewer parts;
            // parts 0 and 1 are read directly, so each definition must split into at least two
            // parts.
            String url = (String) ArrayHelper.getOrNull(values, 2);
            String substitution = (String) ArrayHelper.getOrNull(values, 3);
            // A substitution value replaces a fixed token inside the URL; with no URL the result
            // stays null.
            if (substitution != null) {
                url = url != null ? StringUtils.replace(url, BatchWriter.strings[67], substitution, false, 4, null) : null;
            }
            String extra = (String) ArrayHelper.getOrNull(values, 4);
            String driverName = values[0];
            // The name is lowercased with Locale.ENGLISH so the result does not depend on the
            // server's default locale.
            list.add(new JdbcSettings(driverName.toLowerCase(Locale.ENGLISH), values[1], url, substitution, extra));
        }
        return (List) list;
    }

    public final HostPortPair findEntry(@NotNull final DatabaseSession sessionManager, final long id, final boolean retry) {
        try {
            try {
                final HostPortPair[] array = this.entries;
                // Linear search of the snapshot by id; the first match is returned.
                for (final HostPortPair hostPortPair : array) {
                    if (hostPortPair.getId() == id) {
                        return hostPortPair;
                    }
                }
                // A miss is signalled by throwing and is caught just below, so both miss handling
                // paths share one place.
                throw new NoSuchElementException(BatchWriter.strings[69]);
            } catch (NoSuchElementException e) {
                // The miss is logged through the Config, then with retry the entries are reloaded
                // and searched once more with retry off, so there is at most one reload. The
                // reload uses force false, so within 3000 ms of the last load it is skipped.
                Config.logException(this.connectionSource(), (Throwable) e, 0, 2, null);
                if (retry) {
                    loadEntries$default(this, sessionManager, false, false, 4, null);
                    return this.findEntry(sessionManager, id, false);
                }
                return null;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final boolean isPoolNearlyFull(final int margin) {
        // True when active connections reach the pool size minus margin and the pool has at least
        // 3 slots. For example with pool size 10 and margin 1 it turns true at 9 active. Missing
        // metrics count as 0 active.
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

    public static boolean isPoolNearlyFull$default(final BatchWriter batchWriter, final int margin, final int mask, final Object marker) {
        // Bit 0x1 replaces the margin with 1.
        return batchWriter.isPoolNearlyFull(((mask & 0x1) != 0x0) ? 1 : margin);
    }

    public final void handleError(@NotNull final Throwable throwable) {
        try {
            final Config welsaraConfig = (Config) this.plugin.getPlugin(Config.class);
            // A null message becomes a fixed table entry, so the contains checks below never see
            // null.
            String message = throwable.getMessage();
            if (message == null) {
                message = BatchWriter.strings[70];
            }
            final String s = message;
            // Driver load failures get only their message, with no stack trace.
            if (throwable instanceof DriverException) {
                this.plugin.getLogger().severe(s);
                return;
            }
            // Processing failures are silent unless debug is enabled, and even then they fall
            // through to the general handling below.
            if (throwable instanceof ProcessingException) {
                if (!welsaraConfig.isDebugEnabled()) {
                    return;
                }
            }
            // While the plugin is disabled, an SQLException whose message has a certain fragment
            // is dropped and anything else only prints its trace; no diagnostics run then.
            if (!this.plugin.isEnabled()) {
                if (throwable instanceof SQLException && StringUtils.contains(s, BatchWriter.strings[71], false, 2, null)) {
                    return;
                }
                throwable.printStackTrace();
                return;
            }
            // Out-of-memory errors only print their trace and skip building the string trace
            // below.
            if (throwable instanceof OutOfMemoryError) {
                throwable.printStackTrace();
                return;
            }
            // The full stack trace is rendered to a string so its text can be searched for known
            // patterns.
            final StringWriter out = new StringWriter();
            throwable.printStackTrace(new PrintWriter((Writer) out));
            final String string = out.toString();
            if (throwable instanceof SQLException) {
                this.plugin.getLogger().severe(BatchWriter.strings[72]);
                final String databaseType = welsaraConfig.getSettings().getDatabaseType();
                final Throwable startupError = this.plugin.getScheduler2().getError();
                final int poolSize = welsaraConfig.getSettings().getPoolSize();
                // Pools smaller than 5 get a warning with the size; for example pool size 4 warns
                // on every SQLException.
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
                    // For transient connection errors, a pool within one slot of full (for example
                    // 3 active of 4) logs active versus configured size. It adds the pending count
                    // and the waiting thread names only when something is pending; the thread list
                    // is computed lazily, only in that case.
                    if (active >= poolSize - 1) {
                        final int configuredPoolSize = ((Config) this.plugin.getPlugin(Config.class)).getSettings().getPoolSize();
                        ConnectionHolder currentHolder = this.getHandle();
                        PoolMetrics currentMetrics;
                        int activeConnections;
                        if (currentHolder != null && (currentMetrics = currentHolder.getPoolMetrics()) != null) {
                            activeConnections = currentMetrics.getActiveConnections();
                        } else {
                            activeConnections = 0;
                        }
                        final int pending = ((SqlDialect) Database.get()).getPendingCount();
                        final LazyValue lazyValue = LazyKt.create((Function0) new WaitingThreadNames(this));
                        this.plugin.getLogger().severe(BatchWriter.strings[76] + activeConnections + BatchWriter.strings[77] + configuredPoolSize);
                        if (pending > 0) {
                            this.plugin.getLogger().severe(BatchWriter.strings[78] + pending + BatchWriter.strings[79]);
                            this.plugin.getLogger().severe(BatchWriter.strings[80] + configuredPoolSize + BatchWriter.strings[81]);
                            if (!((Collection) lazyValue.getValue()).isEmpty()) {
                                this.plugin.getLogger().severe(BatchWriter.strings[82] + ListFactory.join((Iterable) lazyValue.getValue(), BatchWriter.strings[83], null, null, 0, null, null, 62, null) + ']');
                            }
                        }
                    }
                }
                // Three pairs of fragments are searched in the trace; either pair matching
                // triggers the recovery step.
                if ((StringUtils.contains(string, BatchWriter.strings[84], false, 2, null) && StringUtils.contains(string, BatchWriter.strings[85], false, 2, null))
                        || (StringUtils.contains(string, BatchWriter.strings[86], false, 2, null) && StringUtils.contains(string, BatchWriter.strings[87], false, 2, null))
                        || (StringUtils.contains(string, BatchWriter.strings[88], false, 2, null) && StringUtils.contains(string, BatchWriter.strings[89], false, 2, null))) {
                    // The closed latch lets the recovery command run only on the first match;
                    // later matches log a severe line instead.
                    if (getClosed$p(this).compareAndSet(false, true)) {
                        this.plugin.getLogger().warning(BatchWriter.strings[90]);
                        final CommandDelegate processor = this.plugin.getDatabase().get(BatchWriter.strings[91]);
                        if (processor != null) {
                            processor.executeCommand(this.plugin.getCommandMap(), new String[0]);
                        }
                    } else {
                        this.plugin.getLogger().severe(BatchWriter.strings[92]);
                    }
                }
                // A trace with this fragment gets host and port advice and returns before the
                // trace is logged.
                if (StringUtils.contains(string, BatchWriter.strings[93], false, 2, null)) {
                    this.plugin.getLogger().severe(BatchWriter.strings[94] + this.connectionSource().getSettings().getHost() + BatchWriter.strings[95] + this.connectionSource().getSettings().getPort() + BatchWriter.strings[96]);
                    this.plugin.getLogger().severe(BatchWriter.strings[97]);
                    this.plugin.getLogger().severe(BatchWriter.strings[98]);
                    this.plugin.getLogger().severe(BatchWriter.strings[99]);
                    return;
                }
                // A stored scheduler startup error takes precedence; otherwise one of two database
                // types with a certain fragment gets its own hint.
                if (startupError != null) {
                    this.plugin.getLogger().severe(BatchWriter.strings[100]);
                } else if ((Checks.areEqual((Object) databaseType, (Object) BatchWriter.strings[101]) || Checks.areEqual((Object) databaseType, (Object) BatchWriter.strings[102]))
                        && StringUtils.contains(string, BatchWriter.strings[103], false, 2, null)) {
                    this.plugin.getLogger().severe(BatchWriter.strings[104]);
                }
            }
            // Every case that does not return early ends by sending the full trace to the Config
            // error log.
            welsaraConfig.logError(string);
        } catch (Throwable t) {
            // A failure inside the handler logs both traces, the handler's own first and then the
            // original.
            this.plugin.getLogger().severe(BatchWriter.strings[105]);
            t.printStackTrace();
            this.plugin.getLogger().severe(BatchWriter.strings[106]);
            throwable.printStackTrace();
        }
    }

    @Override
    public void onEnable() {
        // The config is loaded outside the try, so a load failure propagates to the caller instead
        // of reaching handleError.
        this.connectionSource().load();
        try {
            if (this.closing) {
                return;
            }
            // Mask 2 makes verify$default supply System.nanoTime() as the start time, which
            // writeData later uses for its elapsed-time message.
            verify$default(this, this.connectionSource().getSettings().getDatabaseType(), 0L, 2, null);
        } catch (Throwable t) {
            this.handleError(t);
        }
    }

    public final Driver loadDriver(@NotNull final JdbcSettings welsaraJdbc, final boolean retry) {
        final Config welsaraConfig = (Config) this.plugin.getPlugin(Config.class);
        final String driverName = welsaraJdbc.getName();
        final String loadingMessage = BatchWriter.strings[128] + welsaraJdbc;
        // Progress lines are printed only before the first successful connect, while the running
        // flag is still false.
        if (!quietFlagOf(this).get()) {
            this.plugin.getLogger().info(loadingMessage);
        }
        // In debug mode the file name that will be used is logged first, derived the same way as
        // the real file name below.
        if (welsaraConfig.isDebug()) {
            String debugFileName;
            if (welsaraJdbc.getUrl() == null) {
                debugFileName = welsaraJdbc.getName() + BatchWriter.strings[130];
            } else {
                int index = StringUtils.indexOf(welsaraJdbc.getUrl(), '/', 0, false, 6, null);
                // The file name is the URL text after the '/' found by indexOf; a URL with no '/'
                // gives -1 and falls back to the driver name plus a fixed suffix, as does a
                // missing URL.
                if (index >= 0 && index <= welsaraJdbc.getUrl().length() - 1) {
                    debugFileName = welsaraJdbc.getUrl().substring(index + 1);
                } else {
                    debugFileName = welsaraJdbc.getName() + BatchWriter.strings[131];
                }
            }
            welsaraConfig.debug((Object) (BatchWriter.strings[129] + debugFileName));
        }
        // Drivers are kept in a subfolder of the data folder, created when missing.
        final File driverFolder = FileUtils.ensureDirectory(new File(this.plugin.getDataFolder(), BatchWriter.strings[133]));
        String fileName;
        if (welsaraJdbc.getUrl() == null) {
            fileName = welsaraJdbc.getName() + BatchWriter.strings[134];
        } else {
            int index = StringUtils.indexOf(welsaraJdbc.getUrl(), '/', 0, false, 6, null);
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
                // The first attempt loads from the local file; a DriverException is reported and
                // leaves driver null so the download path runs.
                driver = defaultInstance.load(welsaraJdbc, driverFile);
            } catch (DriverException ex) {
                this.handleError((Throwable) ex);
            }
            if (driver == null) {
                if (!quietFlagOf(this).get()) {
                    this.plugin.getLogger().info(BatchWriter.strings[137]);
                }
                final String url = welsaraJdbc.getUrl();
                // With no URL there is nothing to download, so the second load attempt below uses
                // the file as it is.
                if (url != null) {
                    if (!quietFlagOf(this).get()) {
                        this.plugin.getLogger().info(BatchWriter.strings[138] + driverName + BatchWriter.strings[139] + url);
                    }
                    if (!quietFlagOf(this).get()) {
                        this.plugin.getLogger().info(BatchWriter.strings[140] + driverName + BatchWriter.strings[141]);
                    }
                    try {
                        // The driver is downloaded to the local file path; any failure is logged
                        // with the driver name and the method returns null.
                        Downloader.download(Downloader.INSTANCE, driverFile.toString(), url, null, null, 12, null);
                    } catch (Exception e) {
                        this.plugin.getLogger().severe(BatchWriter.strings[142] + driverName + BatchWriter.strings[143]);
                        this.handleError((Throwable) e);
                        return null;
                    }
                    // A missing file after the download only logs a warning; the load attempt
                    // below still runs and reports its own failure.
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
                    // Second load attempt after the download; a null result logs a severe line and
                    // returns null.
                    driver = defaultInstance.load(welsaraJdbc, driverFile);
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
                        return this.loadDriver(welsaraJdbc, false);
                    }
                    return null;
                }
            }
            return driver;
        } catch (Exception e) {
            // Any other exception logs the driver file path and yields null, so callers always
            // test for a null driver.
            if (!quietFlagOf(this).get()) {
                this.plugin.getLogger().info(BatchWriter.strings[153] + driverFile + ':');
            }
            this.handleError((Throwable) e);
            return null;
        }
    }

    public static Driver loadDriver$default(final BatchWriter batchWriter, final JdbcSettings settings, boolean retry, final int n, final Object o) {
        // Bit 0x2 turns retry on; connect uses mask 2, so its driver loads always allow one
        // re-download.
        if ((n & 0x2) != 0x0) {
            retry = true;
        }
        return batchWriter.loadDriver(settings, retry);
    }

    public final void loadEntries(@NotNull final DatabaseSession manager, final boolean outputToConsole, final boolean force) {
        try {
            // Reloads are throttled: unless forced, a call within 3000 ms of the last pass returns
            // at once. For example a last pass at 10,000 and a call at 12,500 gives 2,500, which
            // is under 3000, so nothing is loaded.
            if (System.currentTimeMillis() - this.counter.get() < 3000L && !force) {
                return;
            }
            boolean found = false;
            final ArrayList list = new ArrayList<>();
            final DatabaseSettings settings = this.connectionSource().getSettings();
            final DatabaseTable table = DatabaseTable.PRIMARY;
            // Every row of the primary table is read; the statement and result set are closed in
            // finally blocks in reverse order of opening.
            final Closeable closeable = (Closeable) manager.prepare(TextValue.of(TextValue.identity(BatchWriter.strings[154] + table)));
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
                        // The first row whose name equals the configured server name becomes the
                        // current entry; later matching rows are still added to the list but do
                        // not replace it.
                        if (!found && Checks.areEqual((Object) entry.getName(), (Object) settings.getServerName())) {
                            found = true;
                            this.activeTransaction = entry;
                            // An id of 65000 or more triggers a reset: the primary table gets a
                            // reset statement, writeData rebuilds only the optional tables, a
                            // LIMIT_REACHED update with 65535 is recorded and a check task is
                            // scheduled after three retry delays. The method then returns, so
                            // entries and the load timestamp are not updated.
                            if (entry.getId() >= 65000) {
                                final long id = entry.getId();
                                this.plugin.getLogger().severe(BatchWriter.strings[158] + id + BatchWriter.strings[159]);
                                final DatabaseTable resetTable = DatabaseTable.PRIMARY;
                                this.executeAndClose(manager.prepare(TextValue.of(TextValue.identity(BatchWriter.strings[160] + resetTable))));
                                this.writeData(System.nanoTime(), false, false, true);
                                DatabaseSession.update(manager, EventType.LIMIT_REACHED, null, 65535L, 2, null);
                                this.plugin.runAsyncLater((Runnable) new VersionCheckTask(this), this.connectionSource().getSettings().getRetryDelay() * 3);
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
            // The snapshot is replaced only after all rows have been read; a failure mid-read
            // leaves the old array in place.
            this.entries = (HostPortPair[]) ((Collection) list).toArray(new HostPortPair[0]);
            // With no matching row the previous current entry is kept, because the field is only
            // assigned on a match.
            final HostPortPair currentEntry = this.activeTransaction;
            if (outputToConsole && currentEntry != null) {
                final Config config = this.connectionSource();
                final String label = currentEntry.getLabel();
                Checks.checkNotNull(label);
                config.debug((Object) (BatchWriter.strings[162] + label));
                String idText = String.valueOf(currentEntry.getId());
                // Flagged entries get a marker appended after the id in the debug line.
                if (currentEntry.isFlagged()) {
                    idText = idText + BatchWriter.strings[163];
                }
                final Config config2 = this.connectionSource();
                final String entryName = currentEntry.getName();
                Checks.checkNotNull(entryName);
                config2.debug((Object) (BatchWriter.strings[164] + entryName + BatchWriter.strings[165] + idText + '>'));
            }
            // The timestamp is set last, so a failed pass does not start the 3000 ms throttle.
            this.counter.set(System.currentTimeMillis());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static void loadEntries$default(final BatchWriter batchWriter, final DatabaseSession session, final boolean outputToConsole, boolean force, final int n, final Object o) {
        // Bit 0x4 turns force off, so callers such as findEntry's retry respect the throttle.
        if ((n & 0x4) != 0x0) {
            force = false;
        }
        batchWriter.loadEntries(session, outputToConsole, force);
    }

    public final DatabaseSession getConnection() {
        // Opens a new session without primary-thread permission, so a call on the main thread
        // while status is 0 throws AssertionError.
        return this.openSession(false);
    }

   public final DatabaseSession openSession(boolean allowPrimaryThread) {
      try {
         // At status 0, opening a session on the primary thread is refused with an AssertionError
         // unless the caller explicitly allows it, as reset does.
         if (this.plugin.getStatus() == 0 && BukkitHelper.INSTANCE.isPrimaryThread() && !allowPrimaryThread) {
            throw new AssertionError(strings[166]);
         }
         Connection sqlConnection = getJdbcConnection();
         // A full DatabaseSession needs a non-null connection, a usable state and no close in progress.
         // In every other case a UnavailableSession is returned, possibly wrapping a null connection, so
         // callers always get a session object.
         return sqlConnection != null && isUsable() && !this.closing
                 ? new DatabaseSession(this.plugin, sqlConnection)
                 : new UnavailableSession(this.plugin, sqlConnection);
      } catch (Throwable undeclared) {
         // Any failure, checked or not, leaves through rethrow, so the method declares no checked
         // exceptions.
         throw rethrow(undeclared);
      }
   }

   public final void runAsync(@NotNull Consumer consumer) {
      // Prefer the sender bound to the current task, else the plugin's default one
      PlatformSender sender = (PlatformSender) BaseTask.Companion.currentSender().get();
      if (sender == null) {
         sender = this.plugin.getCommandMap();
      }
      PlatformSender resolvedSender = sender;
      // The SenderTask carrying the sender and consumer is handed to the plugin's runSync
      // scheduler.
      this.plugin.runSync((Runnable) new SenderTask(this, resolvedSender, consumer));
   }

   public final boolean isLockError(@NotNull Throwable error) {
      String message = error.getMessage();
      // A null message becomes a fixed table entry so the fragment checks below never see null.
      if (message == null) {
         message = strings[167];
      }
      String text = message;
      // A lock error needs both a plugin that is disabled or paused and one of five message
      // fragments. While the plugin is enabled and not paused this is false for every error, so
      // reset rethrows such SQLExceptions.
      return (!this.plugin.isEnabled() || this.plugin.isPaused())
              && (StringFunctions.contains(text, strings[168], false, 2, null)
              || StringFunctions.contains(text, strings[169], false, 2, null)
              || StringFunctions.contains(text, strings[170], false, 2, null)
              || StringFunctions.contains(text, strings[171], false, 2, null)
              || StringFunctions.contains(text, strings[172], false, 2, null));
   }

   public final CharSequence buildSql(@NotNull DatabaseTable request, @NotNull TableDefinitionBuilder builder) {
      // Tables other than BASIC replace the common-column default with three sized text columns
      // plus a trailing fragment; EXTENDED also gets a longer extra column.
      String commonColumns = strings[196];
      String extraColumn = strings[197];
      if (request == DatabaseTable.EXTENDED) {
         extraColumn = strings[198] + strings[200] + strings[199];
      }

      if (request != DatabaseTable.BASIC) {
         StringBuilder sql = new StringBuilder();
         String collation = builder.getDriver().getCollation();
         // Each sized column picks one of two forms: a remote dialect gets the driver's collation
         // inserted after the size, others get the plain form. For example size 36 becomes the
         // type fragment, 36, ')' and then the collation.
         sql.append(dialectSupport.isRemoteDialect(builder.getDriver().getType())
                 ? strings[201] + strings[203] + 36 + ')' + collation + strings[202]
                 : strings[201] + strings[204] + 36 + ')' + strings[202]).append(strings[205]);
         collation = builder.getDriver().getCollation();
         sql.append(dialectSupport.isRemoteDialect(builder.getDriver().getType())
                 ? strings[206] + strings[208] + 128 + ')' + collation + strings[207]
                 : strings[206] + strings[209] + 128 + ')' + strings[207]).append(strings[210]);
         collation = builder.getDriver().getCollation();
         sql.append(dialectSupport.isRemoteDialect(builder.getDriver().getType())
                 ? strings[211] + strings[213] + 2048 + ')' + collation + strings[212]
                 : strings[211] + strings[214] + 2048 + ')' + strings[212]).append(strings[215]);
         commonColumns = sql.append(strings[216] + strings[218] + strings[217]).toString();
      }

      // buildTableDefinition receives 18 slots in a fixed order. Moving or dropping a slot shifts every
      // later column in the generated statement.
      String[] columns = new String[18];
      String type = builder.getDriver().getType();
      // The first column's fragment depends on whether the driver type equals one table entry, so
      // key column syntax can differ per driver.
      columns[0] = type.equals(strings[220]) ? strings[219] + strings[221] : strings[219] + strings[222];
      columns[1] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[223] + strings[226] + 36 + ')' + strings[224] + strings[225]
              : strings[223] + strings[227] + 36 + ')' + strings[225];
      columns[2] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[228] + strings[231] + 45 + ')' + strings[229] + strings[230]
              : strings[228] + strings[232] + 45 + ')' + strings[230];
      String collation = builder.getDriver().getCollation();
      columns[3] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[233] + strings[235] + 2048 + ')' + collation + strings[234]
              : strings[233] + strings[236] + 2048 + ')' + strings[234];
      collation = builder.getDriver().getCollation();
      String suffix = strings[238] + strings[239];
      columns[4] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[237] + strings[240] + 36 + ')' + collation + suffix
              : strings[237] + strings[241] + 36 + ')' + suffix;
      collation = builder.getDriver().getCollation();
      columns[5] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[242] + strings[244] + 128 + ')' + collation + strings[243]
              : strings[242] + strings[245] + 128 + ')' + strings[243];
      columns[6] = commonColumns;
      columns[7] = strings[246] + strings[247];
      columns[8] = strings[248] + strings[249];
      // The default for column 9 embeds PunishmentKinds.ofCode(-1); two driver types use a short
      // form, others also embed the driver's prefix.
      String defaultSuffix = strings[251] + PunishmentKinds.ofCode((byte) -1);
      type = builder.getDriver().getType();
      if (type.equals(strings[252]) || type.equals(strings[253])) {
         columns[9] = strings[250] + strings[254] + defaultSuffix;
      } else {
         columns[9] = strings[250] + strings[255] + builder.getDriver().getPrefix() + strings[256] + defaultSuffix;
      }
      collation = builder.getDriver().getCollation();
      columns[10] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[257] + strings[259] + 32 + ')' + collation + strings[258]
              : strings[257] + strings[260] + 32 + ')' + strings[258];
      collation = builder.getDriver().getCollation();
      columns[11] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
              ? strings[261] + strings[263] + 32 + ')' + collation + strings[262]
              : strings[261] + strings[264] + 32 + ')' + strings[262];
      columns[12] = strings[265] + strings[267] + strings[266];
      columns[13] = strings[268] + strings[270] + strings[269];
      columns[14] = strings[271] + strings[273] + strings[272];
      columns[15] = strings[274] + strings[276] + strings[275];
      columns[16] = extraColumn;
      columns[17] = strings[278] + strings[277] + ')';
      // The 18 fragments are handed to the builder in slot order and the result is wrapped as a
      // TextValue.
      return TextValue.of(builder.buildTableDefinition(request, columns));
   }

   public final void writeData(long startNanos, boolean createPunishmentTables, boolean createSecondary, boolean createOptional) {
      try {
         // The connection, statement and DatabaseSession are each closed by closeFinally in reverse
         // order of opening. The first error raised is passed along so a failure while closing
         // does not hide it.
         DatabaseSettings settings = getDatabaseProvider().getSettings();
         // One builder is reused for every table in this pass, so all definitions follow the same
         // driver settings.
         TableDefinitionBuilder builder = getKey();
         Connection sqlConnection = getJdbcConnection();
         // Without a connection nothing is created and nothing is logged; the method simply
         // returns.
         if (sqlConnection != null) {
            AutoCloseable connectionResource = (AutoCloseable) sqlConnection;
            Throwable connectionError = null;
            try {
               AutoCloseable statementResource = (AutoCloseable) sqlConnection.createStatement();
               Throwable statementError = null;
               try {
                  Statement statement = (Statement) statementResource;
                  // This session wraps the same connection as the statement, so the
                  // prepareDatabase call and the flush below share the connection.
                  Closeable managerResource = (Closeable) new DatabaseSession(this.plugin, sqlConnection);
                  Throwable managerError = null;
                  try {
                     DatabaseSession manager = (DatabaseSession) managerResource;
                     // Mask 28 means migrate true with force and rebuild false, so the hash check
                     // and any migration run before the new tables are batched.
                     boolean tablesReady = prepareDatabase$default(this, manager, builder, false, false, false, 28, null);
                     boolean supported = dialectSupport.supports(settings.getDialect());

                     // Punishment tables are built first into a list and then added to the batch
                     // under one label.
                     if (createPunishmentTables) {
                        Iterable<DatabaseTable> types = (Iterable<DatabaseTable>) DatabaseTable.Companion.getPunishmentTypes();
                        Collection<CharSequence> queries = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(types, 10));
                        for (DatabaseTable request : types) {
                           queries.add(buildSql(request, builder));
                        }
                        Checks.label(statement, strings[354]);
                        for (CharSequence query : queries) {
                           statement.addBatch(query.toString());
                        }
                     }

                     // The secondary table uses a six-slot definition with sized columns of 16, 36
                     // and 45.
                     if (createSecondary) {
                        Checks.label(statement, strings[355]);
                        String[] columns = new String[6];
                        String type = builder.getDriver().getType();
                        columns[0] = type.equals(strings[357]) ? strings[356] + strings[358] : strings[356] + strings[359];
                        columns[1] = strings[360] + strings[362] + strings[361];
                        String collation = builder.getDriver().getCollation();
                        columns[2] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                                ? strings[363] + strings[365] + 16 + ')' + collation + strings[364]
                                : strings[363] + strings[366] + 16 + ')' + strings[364];
                        collation = builder.getDriver().getCollation();
                        columns[3] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                                ? strings[367] + strings[369] + 36 + ')' + collation + strings[368]
                                : strings[367] + strings[370] + 36 + ')' + strings[368];
                        collation = builder.getDriver().getCollation();
                        columns[4] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                                ? strings[371] + strings[373] + 45 + ')' + collation + strings[372]
                                : strings[371] + strings[374] + 45 + ')' + strings[372];
                        columns[5] = strings[376] + strings[375] + ')';
                        statement.addBatch(TextValue.of(builder.buildTableDefinition(DatabaseTable.SECONDARY, columns)).toString());
                     }

                     // Optional tables are added only when requested and the dialect is supported;
                     // both the main and detail definitions are batched.
                     if (createOptional && supported) {
                        Checks.label(statement, strings[377]);
                        String[] columns = new String[5];
                        String type = builder.getDriver().getType();
                        columns[0] = type.equals(strings[379]) ? strings[378] + strings[380] : strings[378] + strings[381];
                        String collation = builder.getDriver().getCollation();
                        String suffix = strings[383] + strings[384];
                        columns[1] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                                ? strings[382] + strings[385] + 32 + ')' + collation + suffix
                                : strings[382] + strings[386] + 32 + ')' + suffix;
                        collation = builder.getDriver().getCollation();
                        suffix = strings[388] + strings[389];
                        columns[2] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                                ? strings[387] + strings[390] + 32 + ')' + collation + suffix
                                : strings[387] + strings[391] + 32 + ')' + suffix;
                        columns[3] = strings[392] + strings[394] + strings[393];
                        columns[4] = strings[396] + strings[395] + ')';
                        statement.addBatch(TextValue.of(builder.buildTableDefinition(DatabaseTable.OPTIONAL, columns)).toString());

                        String[] detailColumns = new String[5];
                        type = builder.getDriver().getType();
                        detailColumns[0] = type.equals(strings[398]) ? strings[397] + strings[399] : strings[397] + strings[400];
                        detailColumns[1] = strings[401] + strings[402] + builder.getDriver().getPrefix() + strings[403];
                        collation = builder.getDriver().getCollation();
                        suffix = strings[405] + strings[406];
                        detailColumns[2] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                                ? strings[404] + strings[407] + 4096 + ')' + collation + suffix
                                : strings[404] + strings[408] + 4096 + ')' + suffix;
                        detailColumns[3] = strings[409] + strings[411] + strings[410];
                        detailColumns[4] = strings[413] + strings[412] + ')';
                        statement.addBatch(TextValue.of(builder.buildTableDefinition(DatabaseTable.OPTIONAL_DETAIL, detailColumns)).toString());
                     }

                     // The required table and its detail table are always added, whatever flags
                     // were passed.
                     Checks.label(statement, strings[414]);
                     String[] columns = new String[5];
                     String type = builder.getDriver().getType();
                     columns[0] = type.equals(strings[416]) ? strings[415] + strings[417] : strings[415] + strings[418];
                     String collation = builder.getDriver().getCollation();
                     String suffix = strings[420] + strings[421];
                     columns[1] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                             ? strings[419] + strings[422] + 128 + ')' + collation + suffix
                             : strings[419] + strings[423] + 128 + ')' + suffix;
                     collation = builder.getDriver().getCollation();
                     suffix = strings[425] + strings[426];
                     columns[2] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                             ? strings[424] + strings[427] + 128 + ')' + collation + suffix
                             : strings[424] + strings[428] + 128 + ')' + suffix;
                     collation = builder.getDriver().getCollation();
                     suffix = strings[430] + strings[431];
                     columns[3] = dialectSupport.isRemoteDialect(builder.getDriver().getType())
                             ? strings[429] + strings[432] + 64 + ')' + collation + suffix
                             : strings[429] + strings[433] + 64 + ')' + suffix;
                     columns[4] = strings[435] + strings[434] + ')';
                     statement.addBatch(TextValue.of(builder.buildTableDefinition(DatabaseTable.REQUIRED, columns)).toString());

                     String[] detailColumns = new String[4];
                     type = builder.getDriver().getType();
                     detailColumns[0] = type.equals(strings[437]) ? strings[436] + strings[438] : strings[436] + strings[439];
                     type = builder.getDriver().getType();
                     // The detail table's second column has a short form for one driver type and a
                     // sized form with 16 for others.
                     detailColumns[1] = type.equals(strings[441])
                             ? strings[440] + strings[442]
                             : strings[440] + strings[443] + 16 + strings[444];
                     type = builder.getDriver().getType();
                     if (type.equals(strings[447]) || type.equals(strings[448])) {
                        detailColumns[2] = strings[445] + strings[449] + strings[446];
                     } else {
                        detailColumns[2] = strings[445] + strings[450] + builder.getDriver().getPrefix() + strings[451] + strings[446];
                     }
                     detailColumns[3] = strings[453] + strings[452] + ')';
                     statement.addBatch(TextValue.of(builder.buildTableDefinition(DatabaseTable.REQUIRED_DETAIL, detailColumns)).toString());

                     try {
                        // The whole batch runs at once; a failure is reported and the method
                        // continues to schedule the follow-up tasks.
                        executeBatch(statement);
                     } catch (Exception e) {
                        handleError((Throwable) e);
                     }
                     // Two WriteTasks follow: one through runSync at once with the same settings
                     // and flags, and one through runAsyncLater with a delay of 200 that also
                     // receives the tablesReady result.
                     this.plugin.runSync((Runnable) new WriteTask(statement, sqlConnection, this, builder, settings,
                             createPunishmentTables, createSecondary, createOptional, startNanos));
                     this.plugin.runAsyncLater((Runnable) new WriteTask(tablesReady, statement, sqlConnection, this, builder,
                             settings, createPunishmentTables, createSecondary, createOptional, startNanos), 200L);
                     try {
                        // Flush failures are reported but do not stop the maintenance pass or the
                        // timing message.
                        manager.flush();
                     } catch (Exception e) {
                        handleError((Throwable) e);
                     }
                     // The current entry is cleared after the flush and before the optional
                     // maintenance pass.
                     this.activeTransaction = null;
                     // Maintenance calls execute with mask 2, so the delay is 0 and entries load
                     // at once with force true.
                     if (dialectSupport.supports(settings.getDialect()) && settings.isMaintenanceEnabled()) {
                        execute$default(this, manager, 0L, true, 2, null);
                     }
                     // Elapsed milliseconds from the start time in nanoseconds; for example
                     // 2,500,000 ns formats as 2.5.
                     String elapsed = Numbers.format((System.nanoTime() - startNanos) / 1000.0 / 1000.0);
                     this.plugin.getLogger().info(strings[454] + elapsed + strings[455]);
                  } catch (Throwable e) {
                     managerError = e;
                     throw e;
                  } finally {
                     Closer.closeFinally(managerResource, managerError);
                  }
               } catch (Throwable e) {
                  statementError = e;
                  throw e;
               } finally {
                  AutoCloseHelper.closeFinally(statementResource, statementError);
               }
            } catch (Throwable e) {
               connectionError = e;
               throw e;
            } finally {
               AutoCloseHelper.closeFinally(connectionResource, connectionError);
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

    // Fills in the default arguments selected by the bitmask
    public static void writeData$default(BatchWriter writer, long delay, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int mask, Object unused) {
        // Each set bit forces its flag on: 2 for punishment tables, 4 for secondary, 8 for
        // optional. verify uses mask 14 (2|4|8), so all three groups are created.
        if ((mask & 2) != 0) {
            firstFlag = true;
        }
        if ((mask & 4) != 0) {
            secondFlag = true;
        }
        if ((mask & 8) != 0) {
            thirdFlag = true;
        }
        writer.writeData(delay, firstFlag, secondFlag, thirdFlag);
    }

    public final LookupKey createLookupKey() {
        DatabaseSettings settings = this.getDatabaseProvider().getSettings();
        // Pairs the configured server key with the secret in one named value.
        return new LookupKey(NamedValues.of(settings.getServerKey(), settings.getSecret()));
    }

    public final void execute(@NotNull DatabaseSession session, long execDelay, boolean removeExpiredBans) {
        try {
            DatabaseSettings settings = this.getDatabaseProvider().getSettings();
            String prefix = settings.getTablePrefix();
            String server = settings.getServerName();
            DatabaseTable identifier = DatabaseTable.DEFAULT;
            String table = TextValue.identity(strings[456] + identifier);
            CharSequence condition = strings[457];
            // Each fragment must be non-empty; an empty one throws before any statement is
            // prepared.
            for (CharSequence part : new CharSequence[]{table, condition}) {
                if (part.length() == 0) {
                    throw new IllegalArgumentException(strings[458].toString());
                }
            }
            PreparedStatement2 select = session.prepareStatement(TextValue.of(TextValue.identity(new StringBuilder()
                    .append(TextValue.expandPlaceholders(table)).append(strings[459]).append(condition).toString())));
            // The select is bound with the server name, looking up this server's row in the
            // default table.
            select.bind(server);
            ResultSet set = this.executeQuery(select);
            try {
                if (!set.next()) {
                    DatabaseTable target = DatabaseTable.DEFAULT;
                    CharSequence columns = strings[460];
                    int separators = 0;
                    // Counts commas in the column list to size the placeholder list: with no
                    // commas one fixed entry is used, otherwise one copy of another entry per
                    // comma with the final character dropped. For example two commas give two
                    // copies minus the last character.
                    for (int index = 0; index < columns.length(); index++) {
                        if (columns.charAt(index) == ',') {
                            separators++;
                        }
                    }
                    // One placeholder per additional column
                    String placeholders = strings[461];
                    if (separators > 0) {
                        StringBuilder builder = new StringBuilder(separators * 2);
                        Iterable range = new NumberRange(0, separators);
                        Iterator iterator = range.iterator();
                        while (iterator.hasNext()) {
                            ((NumberIterator) iterator).nextNumber();
                            builder.append(strings[462]);
                        }
                        placeholders = TextUtil.dropLastChars(builder.toString(), 1);
                    }
                    PreparedStatement2 insert = session.prepareStatement(TextValue.of(TextValue.identity(new StringBuilder()
                            .append(strings[463]).append(target).append('(').append(columns)
                            .append(strings[464]).append((CharSequence) placeholders).append(')').toString())));
                    // The insert is bound with prefix first and server second, matching the column
                    // order.
                    for (String value : new String[]{prefix, server}) {
                        insert.bind(value);
                    }
                    this.executeQuery(insert);
                } else {
                    String stored = set.getString(strings[465]);
                    // A stored prefix different from the configured one is logged and rewritten in
                    // the default row, bound with prefix and server.
                    if (!Comparisons.areEqual(prefix, stored)) {
                        this.getDatabaseProvider().log(strings[466] + stored + strings[467] + prefix + '"');
                        DatabaseTable target = DatabaseTable.DEFAULT;
                        String updateTable = TextValue.appendSpaced(TextValue.identity(strings[468] + target), strings[469]);
                        CharSequence updateCondition = strings[470];
                        for (CharSequence part : new CharSequence[]{updateTable, updateCondition}) {
                            if (part.length() == 0) {
                                throw new IllegalArgumentException(strings[471].toString());
                            }
                        }
                        PreparedStatement2 update = session.prepareStatement(TextValue.of(TextValue.identity(new StringBuilder()
                                .append(TextValue.expandPlaceholders(updateTable)).append(strings[472]).append(updateCondition)
                                .toString())));
                        for (String value : new String[]{prefix, server}) {
                            update.bind(value);
                        }
                        this.executeQuery(update);
                        // For each enabled table two updates run, each bound with the new prefix
                        // and then the old stored one, so existing rows move to the new prefix.
                        for (DatabaseTable entry : DatabaseTable.all()) {
                            if (entry.isEnabled()) {
                                String tableName = TextValue.appendSpaced(TextValue.identity(strings[473] + entry), strings[474]);
                                CharSequence whereClause = strings[475];
                                for (CharSequence part : new CharSequence[]{tableName, whereClause}) {
                                    if (part.length() == 0) {
                                        throw new IllegalArgumentException(strings[476].toString());
                                    }
                                }
                                PreparedStatement2 entryUpdate = session.prepareStatement(TextValue.of(TextValue.identity(new StringBuilder()
                                        .append(TextValue.expandPlaceholders(tableName)).append(strings[477])
                                        .append(whereClause).toString())));
                                for (String value : new String[]{prefix, stored}) {
                                    entryUpdate.bind(value);
                                }
                                this.executeQuery(entryUpdate);
                                String otherTable = TextValue.appendSpaced(TextValue.identity(strings[478] + entry), strings[479]);
                                CharSequence otherClause = strings[480];
                                for (CharSequence part : new CharSequence[]{otherTable, otherClause}) {
                                    if (part.length() == 0) {
                                        throw new IllegalArgumentException(strings[481].toString());
                                    }
                                }
                                PreparedStatement2 otherUpdate = session.prepareStatement(TextValue.of(TextValue.identity(new StringBuilder()
                                        .append(TextValue.expandPlaceholders(otherTable)).append(strings[482])
                                        .append(otherClause).toString())));
                                for (String value : new String[]{prefix, stored}) {
                                    otherUpdate.bind(value);
                                }
                                this.executeQuery(otherUpdate);
                            }
                        }
                    }
                }
                // A zero or negative delay loads entries immediately with console output;
                // otherwise a DelayedSyncTask is scheduled. The third parameter is passed on as
                // loadEntries' force flag.
                if (execDelay <= 0L) {
                    this.loadEntries(session, true, removeExpiredBans);
                } else {
                    this.plugin.runAsyncLater(new DelayedSyncTask(this, session, removeExpiredBans), execDelay);
                }
            } catch (Exception e) {
                // SQL failures go through handleError's diagnostics; any other exception is only
                // logged.
                if (e instanceof SQLException) {
                    this.handleError(e);
                } else {
                    Config.logError(this.getDatabaseProvider(), e, 0, 2, null);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    // Fills in the default arguments selected by the bitmask
    public static void execute$default(BatchWriter writer, DatabaseSession session, long execDelay, boolean removeExpiredBans, int mask, Object unused) {
        // Bit 2 sets the delay to 0 and bit 4 turns the third flag off.
        if ((mask & 2) != 0) {
            execDelay = 0L;
        }
        if ((mask & 4) != 0) {
            removeExpiredBans = false;
        }
        writer.execute(session, execDelay, removeExpiredBans);
    }

    private final void verify(String update, long execDelay) {
        DatabaseSettings settings = this.getDatabaseProvider().getSettings();
        // When EntryLookup's check passes nothing happens; otherwise the pool is built and all
        // table groups are created.
        if (!EntryLookup.instance.check(this, update, settings)) {
            this.connect(this.getDatabaseProvider());
            // Mask 14 turns on all three table groups; the start time comes through execDelay.
            writeData$default(this, execDelay, false, false, false, 14, null);
        }
    }

    // Fills in the default arguments selected by the bitmask
    static void verify$default(BatchWriter writer, String update, long execDelay, int mask, Object unused) {
        if ((mask & 2) != 0) {
            // Bit 2 replaces the value with System.nanoTime(), so the caller passes a start time
            // rather than a delay.
            execDelay = System.nanoTime();
        }
        writer.verify(update, execDelay);
    }

   public final void connect(@NotNull Config config) {
      long startNanos = System.nanoTime();
      // The holder is cleared first, so isUsable is false while connecting and stays false if any
      // step below fails.
      this.dataSource = null;
      DatabaseSettings settings = config.getDatabaseSettings();
      String dialect = settings.getDialect();
      List drivers = parseDriverList(config);

      // The dialect must match a parsed driver id; otherwise a severe line lists the known ids and
      // the method returns with no pool.
      JdbcSettings jdbcEntry = findEntry(config, dialect);
      if (jdbcEntry == null) {
         StringBuilder builder = new StringBuilder().append(strings[486]).append(dialect).append(strings[487]);
         Collection ids = new ArrayList<>(CollectionUtil.sizeOrDefault(drivers, 10));
         for (JdbcSettings entry : (Iterable<JdbcSettings>) drivers) {
            ids.add(entry.getId());
         }
         String message = builder.append((List) ids).toString();
         this.plugin.getLogger().severe(message);
         return;
      }

      // Mask 2 allows one re-download; a null driver ends the method with dataSource still null.
      Driver driver = loadDriver$default(this, jdbcEntry, false, 2, null);
      if (driver != null) {
         String address = settings.getAddress();
         // Two dialects take no database name in the URL, and their flags are not prefixed with
         // '?'.
         boolean ignoreDatabaseName = Tools.setOf(new String[]{strings[488], strings[489]}).contains(dialect);
         if (!Texts.contains(address, ':', false, 2, null)) {
            // No port given: append the default one where the dialect has it
            String configuredDialect = getDatabaseProvider().getDatabaseSettings().getDialect();
            String withPort;
            // Dialects with a default port get one table suffix appended; two named dialects get
            // another, and the rest keep the bare address.
            if (defaultInstance.hasDefaultPort(configuredDialect)) {
               withPort = address + strings[490];
            } else {
               withPort = Equality.areEqual(configuredDialect, strings[491]) || Equality.areEqual(configuredDialect, strings[492])
                       ? address + strings[493] : address;
            }
            address = withPort;
         }

         // The switch uses hashCode and then equals to guard collisions. One dialect points the
         // address at a data-folder file and swaps in the locked executor, one uses an absolute
         // data-folder path and one renames the dialect for the URL.
         switch (dialect.hashCode()) {
         case -894935028:
            if (dialect.equals(strings[494])) {
               File dataFolder = this.plugin.getDataFolder();
               address = new File(dataFolder, strings[498]).getPath();
               this.statementExecutor = new LockedStatementExecutor(this.plugin);
            }
            break;
         case 3274:
            if (dialect.equals(strings[495])) {
               File dataFolder = this.plugin.getDataFolder();
               address = new File(dataFolder, strings[497]).getAbsolutePath();
            }
            break;
         case 106616951:
            if (dialect.equals(strings[496])) {
               dialect = strings[499];
            }
            break;
         default:
            break;
         }

         // The executor may rewrite the address before it goes into the URL; the locked executor
         // set above applies here.
         address = this.statementExecutor.resolve(address);
         String connectionURL = strings[500] + dialect + strings[501] + address;
         if (!ignoreDatabaseName) {
            connectionURL = connectionURL + '/' + settings.getDatabaseName();
         }

         String databaseFlags = settings.getFlags();
         if (databaseFlags.length() > 0) {
            // Flags gain a leading '?' unless already present or the dialect takes no database
            // name.
            if (!ignoreDatabaseName && !Texts.startsWith(databaseFlags, '?', false, 2, null)) {
               databaseFlags = '?' + databaseFlags;
            }

            // Flags are appended except for one dialect with two specific flag values, and never
            // for another dialect.
            if ((!Equality.areEqual(dialect, strings[502])
                    || !Equality.areEqual(databaseFlags, strings[503]) && !Equality.areEqual(databaseFlags, strings[504]))
                    && !Equality.areEqual(dialect, strings[505])) {
               connectionURL = connectionURL + databaseFlags;
            }
         }

         // The logged form of the URL is made before the suffix below, so that suffix never
         // appears in log messages.
         String debugURL = Texts.replace(connectionURL, strings[506], strings[507], false, 4, null);
         if (Equality.areEqual(dialect, strings[508])) {
            connectionURL = connectionURL + strings[509];
         }

         // Timeouts below 2000 ms are raised to 2000; for example a setting of 1500 gives 2000.
         long timeout = Math.max(2000L, settings.getTimeout());
         // prepareDatabase without migrate on an UnavailableSession only compares the stored hash.
         // A match uses the connect timeout as the socket timeout; otherwise Integer.MAX_VALUE
         // applies, capped at 2147483 for two dialects.
         long socketTimeout = prepareDatabase$default(this, (DatabaseSession) new UnavailableSession(this.plugin, null), this.getKey(), false, false, false, 24, null)
                 ? timeout : Integer.MAX_VALUE;
         if (Equality.areEqual(dialect, strings[510]) || Equality.areEqual(dialect, strings[511])) {
            socketTimeout = Math.min(socketTimeout, 2147483L);
         }

         if (config.isDebugEnabled()) {
            config.debug((Object) connectionURL);
         }

         String connectingMessage = strings[512];
         // The connecting line appears only when not already running, so reconnects are silent.
         if (!this.running.get()) {
            this.plugin.getLogger().info(connectingMessage);
         }

         try {
            Config.install(this.plugin.getLogger());
            PoolBuilder poolBuilder = new PoolBuilder();
            poolBuilder.setPoolName(strings[513]);
            poolBuilder.setJdbcUrl(connectionURL);
            poolBuilder.addProperty(strings[514], settings.getUsername());
            poolBuilder.addProperty(strings[515], settings.getPassword());
            poolBuilder.addProperty(strings[516], String.valueOf(timeout));
            poolBuilder.addProperty(strings[517], String.valueOf(socketTimeout));
            poolBuilder.addProperty(strings[518], strings[519]);
            String propertyValue = strings[520];
            String alternateValue = strings[521];
            poolBuilder.addProperty(strings[522], strings[523]);
            poolBuilder.addProperty(strings[524], propertyValue);
            poolBuilder.addProperty(strings[525], propertyValue);
            poolBuilder.addProperty(strings[526], alternateValue);
            poolBuilder.addProperty(strings[527], strings[528]);

            // Six property keys receive the same value, and the next two keys share another.
            String[] keys = new String[]{strings[529], strings[530], strings[531], strings[532], strings[533], strings[534]};
            for (String key : keys) {
               poolBuilder.addProperty(key, strings[535]);
            }

            keys = new String[]{strings[536], strings[537]};
            for (String key : keys) {
               poolBuilder.addProperty(key, strings[538]);
            }

            poolBuilder.setConnectionTimeout(timeout);
            // Validation time is capped at 8000 ms; for example a 10,000 ms timeout validates
            // within 8000.
            poolBuilder.setValidationTimeout(Math.min(8000L, timeout));
            // An idle timeout is set only when the minimum and maximum pool sizes differ.
            if (settings.getPoolMinimum() != settings.getPoolMaximum()) {
               poolBuilder.setIdleTimeout(settings.getIdleTimeout());
            }

            // Sizes are clamped so minimum idle is at least 0, the maximum at least 1 and the
            // lifetime at least 0.
            poolBuilder.setMinimumIdle(Math.max(0, settings.getPoolMinimum()));
            poolBuilder.setMaximumPoolSize(Math.max(1, settings.getPoolMaximum()));
            poolBuilder.setMaxLifetime(Math.max(0L, settings.getMaxLifetime()));
            // The plugin executor gets at least 20 threads, or the pool maximum plus 8 when
            // larger; for example a maximum of 16 gives 24. The core size is minimum idle plus
            // one, capped at that maximum.
            int maxThreads = Math.max(20, poolBuilder.getMaximumPoolSize() + 8);
            this.plugin.getExecutor().setMaximumPoolSize(maxThreads);
            this.plugin.getExecutor().setRejectedExecutionHandler(new RejectHandler(this));
            ThreadPoolExecutor executor = this.plugin.getExecutor();
            executor.setCorePoolSize(Math.min(maxThreads, poolBuilder.getMinimumIdle() + 1));
            this.plugin.getExecutor().setKeepAliveTime(4L, TimeUnit.MINUTES);
            // One dialect gets a test query and another an init statement for each new connection.
            if (Equality.areEqual(dialect, strings[539])) {
               poolBuilder.setTestQuery(strings[540]);
            } else if (Equality.areEqual(dialect, strings[541])) {
               poolBuilder.setInitSql(strings[542]);
            }

            // The data source wraps the loaded driver directly with the URL and collected
            // properties; its login timeout is the raw settings value cast to int.
            PoolDataSource driverDataSource = new PoolDataSource(connectionURL, driver, poolBuilder.getProperties());
            driverDataSource.setLoginTimeout((int) settings.getTimeout());
            poolBuilder.setDataSource((DataSource) driverDataSource);
            // The pool extension is attached only at status 1; a failure there is reported and the
            // pool is still built.
            if (this.plugin.getStatus() == 1) {
               try {
                  poolBuilder.setExtension(PoolExtension.INSTANCE.create(this.plugin));
               } catch (Throwable e) {
                  this.handleError(e);
               }
            }

            // Building the holder from the configured builder creates the pool; any exception up
            // to here goes to the failure path.
            this.dataSource = new ConnectionHolder(poolBuilder);
         } catch (Exception e) {
            String failMessage = strings[543] + debugURL + strings[544];
            this.plugin.getLogger().severe(failMessage);
            // Blank username and password get an extra hint, except for one dialect.
            if (!Equality.areEqual(dialect, strings[545]) && Texts.isBlank(settings.getUsername()) && Texts.isBlank(settings.getPassword())) {
               this.plugin.getLogger().severe(strings[546]);
            }

            // The exception message is logged unless it equals one specific table entry.
            if (!Equality.areEqual(e.getMessage(), strings[547])) {
               this.plugin.getLogger().severe(strings[548] + e.getMessage());
            }

            if (config.hasDebugLevel((byte) 1)) {
               e.printStackTrace();
            }

            // Walk up to 16 causes, logging each message that differs from the previous one
            String prevErr = null;
            Throwable ex = e;
            int remaining = 16;
            while (remaining-- > 0) {
               Throwable cause = ex.getCause();
               if (cause == null) {
                  break;
               }

               ex = cause;
               String localizedMessage = ex.getLocalizedMessage();
               // A cause whose localized message has either of two fragments is skipped entirely
               // and does not update the previous-message check.
               if (localizedMessage != null && (Texts.contains(localizedMessage, strings[549], false, 2, null)
                       || Texts.contains(localizedMessage, strings[550], false, 2, null))) {
                  continue;
               }

               if (localizedMessage == null) {
                  localizedMessage = ex.getMessage();
               }

               // Unknown-host causes get a prefix so the message names the lookup failure.
               if (ex instanceof UnknownHostException) {
                  localizedMessage = strings[551] + localizedMessage;
               }

               // A message is skipped when it equals one fixed entry or repeats the previous one,
               // so a chain of identical causes logs once.
               if (!Equality.areEqual(localizedMessage, strings[552]) && !Equality.areEqual(localizedMessage, prevErr)) {
                  this.plugin.getLogger().severe(strings[553] + localizedMessage);
               }

               String message = ex.getMessage();
               if (message != null) {
                  // A message with a certain start adds the database-name advice; one containing
                  // another fragment adds two lines when the flags also contain a given option.
                  if (Texts.startsWith(message, strings[554], false, 2, null)) {
                     this.logConnectError(settings);
                  } else if (Texts.contains(message, strings[555], false, 2, null)) {
                     if (Texts.contains(getDatabaseProvider().getDatabaseSettings().getFlags(), strings[556], false, 2, null)) {
                        this.plugin.getLogger().severe(strings[557]);
                        this.plugin.getLogger().severe(strings[558]);
                     }
                  }

                  // The raw message is stored for comparison, while the check above uses the
                  // localized, possibly prefixed form.
                  prevErr = message;
               }
            }

            return;
         }

         // Elapsed milliseconds since the start of connect, formatted for the success line.
         String millis = Numbers.format((System.nanoTime() - startNanos) / 1000.0 / 1000.0);
         // At debug level 1 the success line shows the logged form of the URL; otherwise it shows
         // the dialect's display name.
         if (config.hasDebugLevel((byte) 1)) {
            String msg = strings[559] + debugURL + strings[560] + millis + strings[561];
            if (!this.running.get()) {
               this.plugin.getLogger().info(msg);
            }
         } else {
            String msg = strings[562] + defaultInstance.displayName(dialect) + strings[563] + millis + strings[564];
            if (!this.running.get()) {
               this.plugin.getLogger().info(msg);
            }
         }

         // Marking running here also silences connect's and loadDriver's progress messages from
         // now on.
         this.running.set(true);
         // For one dialect the configured username and password are written to a file in the data
         // folder; a failure only prints its trace.
         if (Equality.areEqual(dialect, strings[565])) {
            try {
               File dataFolder = this.plugin.getDataFolder();
               File file = FileUtils.ensureFile(new File(dataFolder, strings[566]));
               this.plugin.loadFile(file).set(strings[567], (Object) settings.getUsername()).set(strings[568], (Object) settings.getPassword()).save();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
   }

   private final void logConnectError(DatabaseSettings settings) {
      // Two lines name the configured database; a third appears when the name equals one fixed
      // entry.
      String message = strings[569] + settings.getDatabaseName() + strings[570];
      this.plugin.getLogger().severe(message);
      message = strings[571] + settings.getDatabaseName() + strings[572];
      this.plugin.getLogger().severe(message);
      if (Equality.areEqual(settings.getDatabaseName(), strings[573])) {
         this.plugin.getLogger().severe(strings[574]);
      }
   }

   public final JdbcSettings findEntry(@NotNull Config config, @NotNull String dialect) {
      // The driver list is parsed again on each call, so configuration changes are picked up.
      Iterator iterator = parseDriverList(config).iterator();

      JdbcSettings element;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         // Returns the first record whose id equals the dialect exactly, or null when the list
         // runs out.
         element = (JdbcSettings) iterator.next();
      } while (!Equality.areEqual(element.getId(), dialect));

      return element;
   }

   private final void executeTableStatements(String[] tables, Statement stmt, DatabaseTable key, String dialect) {
      try {
         String commandPrefix = strings[631];
         // Dialects beginning with either of two prefixes use a different command prefix.
         if (Texts.startsWith(dialect, strings[632], false, 2, null) || Texts.startsWith(dialect, strings[633], false, 2, null)) {
            commandPrefix = strings[634];
         }

         Collection commands = new ArrayList<>(tables.length);
         for (String table : tables) {
            // One command per table name, combining the key and table name. For example tables a
            // and b with key K give commands for K_a and K_b.
            commands.add(commandPrefix + strings[635] + key + '_' + table + strings[636] + key + strings[637] + table + ')');
         }

         // All commands are built before any runs; the first failure stops the rest and leaves
         // through rethrow.
         for (String sql : (Iterable<String>) (List) commands) {
            stmt.execute(sql);
         }
      } catch (Throwable undeclared$) {
         throw rethrow(undeclared$);
      }
   }

   public static final AtomicBoolean getClosed$p(BatchWriter writer) {
      // Gives other code in the package access to the recovery latch.
      return writer.closed;
   }

   public static final void executeTableStatementsFor(BatchWriter writer, String[] tables, Statement stmt, DatabaseTable key, String dialect) {
      writer.executeTableStatements(tables, stmt, key, dialect);
   }

   public static final AtomicBoolean getRunning$p(BatchWriter writer) {
      // Exposes running, which quietFlagOf also reads.
      return writer.running;
   }

   public static final String getDriverPrefix() {
      // Returns the message built in the static block around the ForwardingStatement class name.
      return adClassMessage;
   }

   public static final String getAwClassMessage() {
      return awClassMessage;
   }

   public static final String getIaClassMessage() {
      return iaClassMessage;
   }

	// Fills the table of encoded strings used by this class.
	private static final void initStrings() {
		// Each entry's position is the index used elsewhere in the class, so inserting or removing
		// an entry shifts every later reference.
		strings = new String[] {
			StringDecoder.decode("", 1157211780),
			StringDecoder.decode("", 1164781680),
			StringDecoder.decode("", -370031016),
			StringDecoder.decode("", 1376247093),
			StringDecoder.decode("", 1104882973),
			StringDecoder.decode("", 1850538469),
			StringDecoder.decode("", 1279055412),
			StringDecoder.decode("", 1109446175),
			StringDecoder.decode("", -612724696),
			StringDecoder.decode("", -684702431),
			StringDecoder.decode("", 267874317),
			StringDecoder.decode("", -779452150),
			StringDecoder.decode("", 1613930331),
			StringDecoder.decode("", 1327223522),
			StringDecoder.decode("", -119919220),
			StringDecoder.decode("", 89511188),
			StringDecoder.decode("", -826984367),
			StringDecoder.decode("", 1653769305),
			StringDecoder.decode("", -1255564037),
			StringDecoder.decode("", -1313666185),
			StringDecoder.decode("", 1316449930),
			StringDecoder.decode("", -1285723002),
			StringDecoder.decode("", 1834448396),
			StringDecoder.decode("", -1276681106),
			StringDecoder.decode("", 424707402),
			StringDecoder.decode("", -1227047749),
			StringDecoder.decode("", 1873450068),
			StringDecoder.decode("", -1658407119),
			StringDecoder.decode("", 696184811),
			StringDecoder.decode("", -1230962092),
			StringDecoder.decode("", 1890120159),
			StringDecoder.decode("", -256020828),
			StringDecoder.decode("", -555922556),
			StringDecoder.decode("", -1541091247),
			StringDecoder.decode("", -1035404166),
			StringDecoder.decode("", -1303613791),
			StringDecoder.decode("", 1983371067),
			StringDecoder.decode("", 1073651837),
			StringDecoder.decode("", -1176121880),
			StringDecoder.decode("", 190915101),
			StringDecoder.decode("", -995847118),
			StringDecoder.decode("", -263563237),
			StringDecoder.decode("", -2115636335),
			StringDecoder.decode("", -1778497075),
			StringDecoder.decode("", 939708263),
			StringDecoder.decode("", -1458273468),
			StringDecoder.decode("", 1303917436),
			StringDecoder.decode("", 1108561767),
			StringDecoder.decode("", -1561698722),
			StringDecoder.decode("", 6407543),
			StringDecoder.decode("", 828396261),
			StringDecoder.decode("", -78676138),
			StringDecoder.decode("", -473421859),
			StringDecoder.decode("", 242274917),
			StringDecoder.decode("", 1626183191),
			StringDecoder.decode("", 39499960),
			StringDecoder.decode("", 325572408),
			StringDecoder.decode("", -64012136),
			StringDecoder.decode("", 2008343801),
			StringDecoder.decode("", -761848243),
			StringDecoder.decode("", -1641419545),
			StringDecoder.decode("", -362828532),
			StringDecoder.decode("", -445722559),
			StringDecoder.decode("", -1283686109),
			StringDecoder.decode("", -1623945553),
			StringDecoder.decode("", -2110182960),
			StringDecoder.decode("", 1933117918),
			StringDecoder.decode("", -1691637525),
			StringDecoder.decode("", 108820102),
			StringDecoder.decode("", 1258188542),
			StringDecoder.decode("", 1903945936),
			StringDecoder.decode("", -2129482648),
			StringDecoder.decode("", -140103506),
			StringDecoder.decode("", 1836661001),
			StringDecoder.decode("", 1709674918),
			StringDecoder.decode("", -1934088226),
			StringDecoder.decode("", -345544104),
			StringDecoder.decode("", 45978557),
			StringDecoder.decode("", -490863289),
			StringDecoder.decode("", -1800565800),
			StringDecoder.decode("", 1965997826),
			StringDecoder.decode("", -1449432938),
			StringDecoder.decode("", 690342053),
			StringDecoder.decode("", -178214651),
			StringDecoder.decode("", 345870907),
			StringDecoder.decode("", -1697694783),
			StringDecoder.decode("", 375651814),
			StringDecoder.decode("", 986422677),
			StringDecoder.decode("", 1992226222),
			StringDecoder.decode("", 721304743),
			StringDecoder.decode("", 1273888574),
			StringDecoder.decode("", 243227404),
			StringDecoder.decode("", 1487163067),
			StringDecoder.decode("", 1281254037),
			StringDecoder.decode("", 799792458),
			StringDecoder.decode("", -1214235921),
			StringDecoder.decode("", 332808904),
			StringDecoder.decode("", -1388257370),
			StringDecoder.decode("", -616880314),
			StringDecoder.decode("", 646926978),
			StringDecoder.decode("", 329684238),
			StringDecoder.decode("", -1748421),
			StringDecoder.decode("", -659240114),
			StringDecoder.decode("", 843221873),
			StringDecoder.decode("", -1231249042),
			StringDecoder.decode("", 255762281),
			StringDecoder.decode("", 1273988641),
			StringDecoder.decode("", -836951813),
			StringDecoder.decode("", 728732705),
			StringDecoder.decode("", 1612139483),
			StringDecoder.decode("", 1444547555),
			StringDecoder.decode("", -671672811),
			StringDecoder.decode("", -1142477296),
			StringDecoder.decode("", 1656337989),
			StringDecoder.decode("", -214640286),
			StringDecoder.decode("", -33650588),
			StringDecoder.decode("", 618837786),
			StringDecoder.decode("", -1841498959),
			StringDecoder.decode("", -401844236),
			StringDecoder.decode("", 347218459),
			StringDecoder.decode("", -106066979),
			StringDecoder.decode("", -1652157387),
			StringDecoder.decode("", 196062679),
			StringDecoder.decode("", -424829343),
			StringDecoder.decode("", -1548278565),
			StringDecoder.decode("", -273815454),
			StringDecoder.decode("", -1769350824),
			StringDecoder.decode("", 941613069),
			StringDecoder.decode("", -1154574135),
			StringDecoder.decode("", 909672470),
			StringDecoder.decode("", -1892124129),
			StringDecoder.decode("", 1236111237),
			StringDecoder.decode("", -979100414),
			StringDecoder.decode("", 2018418845),
			StringDecoder.decode("", 603870598),
			StringDecoder.decode("", 562634524),
			StringDecoder.decode("", 915250150),
			StringDecoder.decode("", -477220585),
			StringDecoder.decode("", -131861615),
			StringDecoder.decode("", 1668631792),
			StringDecoder.decode("", -1734818579),
			StringDecoder.decode("", -89724621),
			StringDecoder.decode("", 106366316),
			StringDecoder.decode("", -1378069897),
			StringDecoder.decode("", -313674437),
			StringDecoder.decode("", 358494419),
			StringDecoder.decode("", 626759724),
			StringDecoder.decode("", 1173045823),
			StringDecoder.decode("", -1440729253),
			StringDecoder.decode("", 617770430),
			StringDecoder.decode("", 1478408432),
			StringDecoder.decode("", 688755660),
			StringDecoder.decode("", 1627778162),
			StringDecoder.decode("", 1123084011),
			StringDecoder.decode("", -1687927129),
			StringDecoder.decode("", -1372515282),
			StringDecoder.decode("", -1607782219),
			StringDecoder.decode("", -131352301),
			StringDecoder.decode("", 432683277),
			StringDecoder.decode("", -1483859194),
			StringDecoder.decode("", 826256861),
			StringDecoder.decode("", 166410915),
			StringDecoder.decode("", 470653992),
			StringDecoder.decode("", -724829556),
			StringDecoder.decode("", -1333987909),
			StringDecoder.decode("", 807927646),
			StringDecoder.decode("", -837936832),
			StringDecoder.decode("", 502237017),
			StringDecoder.decode("", -779590410),
			StringDecoder.decode("", -672709808),
			StringDecoder.decode("", 2126757790),
			StringDecoder.decode("", 553653104),
			StringDecoder.decode("", 693608488),
			StringDecoder.decode("", 339016348),
			StringDecoder.decode("", 1097492614),
			StringDecoder.decode("", -1544745223),
			StringDecoder.decode("", -1611398547),
			StringDecoder.decode("", 1274730798),
			StringDecoder.decode("", 181118572),
			StringDecoder.decode("", 2019667607),
			StringDecoder.decode("", 1433328751),
			StringDecoder.decode("", -2025097013),
			StringDecoder.decode("", -966750410),
			StringDecoder.decode("", 580826051),
			StringDecoder.decode("", -335553100),
			StringDecoder.decode("", -980651918),
			StringDecoder.decode("", 1763369246),
			StringDecoder.decode("", -1366976086),
			StringDecoder.decode("", 853907830),
			StringDecoder.decode("", -1127254912),
			StringDecoder.decode("", -637631110),
			StringDecoder.decode("", -1467405496),
			StringDecoder.decode("", -1489303879),
			StringDecoder.decode("", 917529125),
			StringDecoder.decode("", 244466692),
			StringDecoder.decode("", 2011970484),
			StringDecoder.decode("", -1756856320),
			StringDecoder.decode("", 48259573),
			StringDecoder.decode("", -1895985861),
			StringDecoder.decode("", 965380539),
			StringDecoder.decode("", 975009414),
			StringDecoder.decode("", 2003304592),
			StringDecoder.decode("", 2056057156),
			StringDecoder.decode("", -763452353),
			StringDecoder.decode("", -549664986),
			StringDecoder.decode("", 563532475),
			StringDecoder.decode("", 1820799891),
			StringDecoder.decode("", 1725359713),
			StringDecoder.decode("", -667218129),
			StringDecoder.decode("", -583029024),
			StringDecoder.decode("", -1019040942),
			StringDecoder.decode("", 2091652982),
			StringDecoder.decode("", 1314654779),
			StringDecoder.decode("", -456283547),
			StringDecoder.decode("", 194660748),
			StringDecoder.decode("", 603541612),
			StringDecoder.decode("", -319872673),
			StringDecoder.decode("", 1868559539),
			StringDecoder.decode("", -1696002713),
			StringDecoder.decode("", -1366300836),
			StringDecoder.decode("", -2015351650),
			StringDecoder.decode("", -1094306851),
			StringDecoder.decode("", 1164021505),
			StringDecoder.decode("", 1581743906),
			StringDecoder.decode("", -1069455352),
			StringDecoder.decode("", 1808440317),
			StringDecoder.decode("", 1442414341),
			StringDecoder.decode("", -1535443955),
			StringDecoder.decode("", 1868404307),
			StringDecoder.decode("", 1516372602),
			StringDecoder.decode("", -1119429575),
			StringDecoder.decode("", 1648805253),
			StringDecoder.decode("", 976007741),
			StringDecoder.decode("", -879558252),
			StringDecoder.decode("", -1690990288),
			StringDecoder.decode("", -541010539),
			StringDecoder.decode("", -62629017),
			StringDecoder.decode("", 330533323),
			StringDecoder.decode("", -1652789307),
			StringDecoder.decode("", 1150250140),
			StringDecoder.decode("", 2066309582),
			StringDecoder.decode("", 809631314),
			StringDecoder.decode("", -655745757),
			StringDecoder.decode("", 664234472),
			StringDecoder.decode("", -1916230016),
			StringDecoder.decode("", 644553302),
			StringDecoder.decode("", -1692606210),
			StringDecoder.decode("", 134688861),
			StringDecoder.decode("", 1512193725),
			StringDecoder.decode("", 235903981),
			StringDecoder.decode("", -599326701),
			StringDecoder.decode("", -626371913),
			StringDecoder.decode("", 1600250045),
			StringDecoder.decode("", 622431222),
			StringDecoder.decode("", -1521464977),
			StringDecoder.decode("", -1529216196),
			StringDecoder.decode("", -851218885),
			StringDecoder.decode("", 42271629),
			StringDecoder.decode("", -398224013),
			StringDecoder.decode("", -2006872646),
			StringDecoder.decode("", -1697592504),
			StringDecoder.decode("", 1829025341),
			StringDecoder.decode("", 548795030),
			StringDecoder.decode("", -2055709468),
			StringDecoder.decode("", 885380895),
			StringDecoder.decode("", 951731985),
			StringDecoder.decode("", -970077701),
			StringDecoder.decode("", 1619870051),
			StringDecoder.decode("", -748164164),
			StringDecoder.decode("", 54278171),
			StringDecoder.decode("", 171936376),
			StringDecoder.decode("", -1735949466),
			StringDecoder.decode("", 967809557),
			StringDecoder.decode("", -1861468635),
			StringDecoder.decode("", -1983843629),
			StringDecoder.decode("", -814480124),
			StringDecoder.decode("", 932942169),
			StringDecoder.decode("", 85648534),
			StringDecoder.decode("", 520373994),
			StringDecoder.decode("", 975374016),
			StringDecoder.decode("", -323223390),
			StringDecoder.decode("", 38579161),
			StringDecoder.decode("", -948187979),
			StringDecoder.decode("", -1870684009),
			StringDecoder.decode("", -670862909),
			StringDecoder.decode("", -1605100570),
			StringDecoder.decode("", 1565103124),
			StringDecoder.decode("", 1916846849),
			StringDecoder.decode("", -1926519487),
			StringDecoder.decode("", -63826826),
			StringDecoder.decode("", 1816541895),
			StringDecoder.decode("", 1335624978),
			StringDecoder.decode("", 2090098618),
			StringDecoder.decode("", 1029606462),
			StringDecoder.decode("", 718627534),
			StringDecoder.decode("", -780493115),
			StringDecoder.decode("", 1223988194),
			StringDecoder.decode("", -1012980647),
			StringDecoder.decode("", -2056179891),
			StringDecoder.decode("", 2031240865),
			StringDecoder.decode("", -1784431206),
			StringDecoder.decode("", -1337944172),
			StringDecoder.decode("", 1803525620),
			StringDecoder.decode("", -2024385332),
			StringDecoder.decode("", 1378035666),
			StringDecoder.decode("", -2146106361),
			StringDecoder.decode("", 314176022),
			StringDecoder.decode("", -1340204759),
			StringDecoder.decode("", 1209250027),
			StringDecoder.decode("", 1260773418),
			StringDecoder.decode("", 541266087),
			StringDecoder.decode("", 1297253180),
			StringDecoder.decode("", -90154947),
			StringDecoder.decode("", -1587509770),
			StringDecoder.decode("", -305728239),
			StringDecoder.decode("", -926221722),
			StringDecoder.decode("", 485491618),
			StringDecoder.decode("", 1758984049),
			StringDecoder.decode("", -1541071979),
			StringDecoder.decode("", 53554972),
			StringDecoder.decode("", -1317420030),
			StringDecoder.decode("", -172680046),
			StringDecoder.decode("", 1042264283),
			StringDecoder.decode("", 497392423),
			StringDecoder.decode("", -2054582850),
			StringDecoder.decode("", 1295701731),
			StringDecoder.decode("", 907820375),
			StringDecoder.decode("", -1559079900),
			StringDecoder.decode("", -1654703249),
			StringDecoder.decode("", -153762652),
			StringDecoder.decode("", 1320159521),
			StringDecoder.decode("", -414987907),
			StringDecoder.decode("", 1550581346),
			StringDecoder.decode("", 614314194),
			StringDecoder.decode("", -1674876094),
			StringDecoder.decode("", -1129419541),
			StringDecoder.decode("", -1931404421),
			StringDecoder.decode("", 581447935),
			StringDecoder.decode("", 450819043),
			StringDecoder.decode("", -1466834220),
			StringDecoder.decode("", -801181541),
			StringDecoder.decode("", -2095766819),
			StringDecoder.decode("", 830654731),
			StringDecoder.decode("", -1291873250),
			StringDecoder.decode("", -1768491767),
			StringDecoder.decode("", 1720949772),
			StringDecoder.decode("", -149589662),
			StringDecoder.decode("", -922055960),
			StringDecoder.decode("", -707440025),
			StringDecoder.decode("", -227990899),
			StringDecoder.decode("", -1430679741),
			StringDecoder.decode("", -700819701),
			StringDecoder.decode("", 328803030),
			StringDecoder.decode("", -1769742200),
			StringDecoder.decode("", -619254451),
			StringDecoder.decode("", 1738305845),
			StringDecoder.decode("", 266757901),
			StringDecoder.decode("", -810096522),
			StringDecoder.decode("", 677406127),
			StringDecoder.decode("", -1293760533),
			StringDecoder.decode("", 918951042),
			StringDecoder.decode("", -2109355984),
			StringDecoder.decode("", -156909649),
			StringDecoder.decode("", -431492113),
			StringDecoder.decode("", -1044543912),
			StringDecoder.decode("", 2084864590),
			StringDecoder.decode("", -578869233),
			StringDecoder.decode("", -705300962),
			StringDecoder.decode("", -1311648869),
			StringDecoder.decode("", 575381860),
			StringDecoder.decode("", -490114265),
			StringDecoder.decode("", -865890923),
			StringDecoder.decode("", 709706544),
			StringDecoder.decode("", 346054279),
			StringDecoder.decode("", -591697259),
			StringDecoder.decode("", -398245640),
			StringDecoder.decode("", 762712741),
			StringDecoder.decode("", 398046041),
			StringDecoder.decode("", -161900439),
			StringDecoder.decode("", -1868106665),
			StringDecoder.decode("", -2053686468),
			StringDecoder.decode("", 1515944181),
			StringDecoder.decode("", -851685367),
			StringDecoder.decode("", 1435754058),
			StringDecoder.decode("", -618743606),
			StringDecoder.decode("", -1324839074),
			StringDecoder.decode("", -1202959914),
			StringDecoder.decode("", -1486031533),
			StringDecoder.decode("", 215416324),
			StringDecoder.decode("", -1395803602),
			StringDecoder.decode("", -1498836975),
			StringDecoder.decode("", 1219435726),
			StringDecoder.decode("", 1472241206),
			StringDecoder.decode("", -785190596),
			StringDecoder.decode("", 934016281),
			StringDecoder.decode("", 353828791),
			StringDecoder.decode("", 1163290567),
			StringDecoder.decode("", -2140567374),
			StringDecoder.decode("", -707060563),
			StringDecoder.decode("", -311318339),
			StringDecoder.decode("", 477703048),
			StringDecoder.decode("", -1581335277),
			StringDecoder.decode("", -257324567),
			StringDecoder.decode("", -783145286),
			StringDecoder.decode("", -370652785),
			StringDecoder.decode("", 1750720101),
			StringDecoder.decode("", -1125330079),
			StringDecoder.decode("", 806280750),
			StringDecoder.decode("", -718644789),
			StringDecoder.decode("", -1618697532),
			StringDecoder.decode("", 1579605313),
			StringDecoder.decode("", -728587285),
			StringDecoder.decode("", 861060951),
			StringDecoder.decode("", -1804529287),
			StringDecoder.decode("", -1068835892),
			StringDecoder.decode("", 1783368907),
			StringDecoder.decode("", -254601291),
			StringDecoder.decode("", -1114480399),
			StringDecoder.decode("", -1179519828),
			StringDecoder.decode("", -2128228807),
			StringDecoder.decode("", -1533888959),
			StringDecoder.decode("", -592796231),
			StringDecoder.decode("", 41930948),
			StringDecoder.decode("", 513483340),
			StringDecoder.decode("", -1514676346),
			StringDecoder.decode("", 1805976153),
			StringDecoder.decode("", -1641059448),
			StringDecoder.decode("", 1535560201),
			StringDecoder.decode("", -872565288),
			StringDecoder.decode("", 1328903859),
			StringDecoder.decode("", -1046204956),
			StringDecoder.decode("", -1277400461),
			StringDecoder.decode("", 464713751),
			StringDecoder.decode("", -1704693103),
			StringDecoder.decode("", 1815700502),
			StringDecoder.decode("", 1818995336),
			StringDecoder.decode("", 229677790),
			StringDecoder.decode("", -965084736),
			StringDecoder.decode("", 1092815889),
			StringDecoder.decode("", -1622448936),
			StringDecoder.decode("", -643321122),
			StringDecoder.decode("", -155512590),
			StringDecoder.decode("", 15456256),
			StringDecoder.decode("", 1700624280),
			StringDecoder.decode("", -111004947),
			StringDecoder.decode("", 699815114),
			StringDecoder.decode("", -1144540074),
			StringDecoder.decode("", -160353626),
			StringDecoder.decode("", -869730324),
			StringDecoder.decode("", -334294253),
			StringDecoder.decode("", -735724607),
			StringDecoder.decode("", -123470550),
			StringDecoder.decode("", 564339623),
			StringDecoder.decode("", -465940102),
			StringDecoder.decode("", -877462289),
			StringDecoder.decode("", 1192114496),
			StringDecoder.decode("", -53802027),
			StringDecoder.decode("", -1312253286),
			StringDecoder.decode("", 452658011),
			StringDecoder.decode("", 1387423493),
			StringDecoder.decode("", -380215738),
			StringDecoder.decode("", 849676052),
			StringDecoder.decode("", 1495774635),
			StringDecoder.decode("", 347700828),
			StringDecoder.decode("", 793463743),
			StringDecoder.decode("", 1260412415),
			StringDecoder.decode("", -1305071558),
			StringDecoder.decode("", -1345085054),
			StringDecoder.decode("", 779626702),
			StringDecoder.decode("", 31966834),
			StringDecoder.decode("", -1768920355),
			StringDecoder.decode("", -929503916),
			StringDecoder.decode("", 1180868410),
			StringDecoder.decode("", -564059440),
			StringDecoder.decode("", -1131959891),
			StringDecoder.decode("", 1861846925),
			StringDecoder.decode("", -1663216978),
			StringDecoder.decode("", -766798188),
			StringDecoder.decode("", -1797545459),
			StringDecoder.decode("", -681307928),
			StringDecoder.decode("", 741791697),
			StringDecoder.decode("", -321302267),
			StringDecoder.decode("", 1757553410),
			StringDecoder.decode("", -650861242),
			StringDecoder.decode("", -1180656535),
			StringDecoder.decode("", 146970197),
			StringDecoder.decode("", -612844213),
			StringDecoder.decode("", -1782849877),
			StringDecoder.decode("", -319708799),
			StringDecoder.decode("", 729440507),
			StringDecoder.decode("", 2134916684),
			StringDecoder.decode("", 1783657063),
			StringDecoder.decode("", 1217080701),
			StringDecoder.decode("", -1190311740),
			StringDecoder.decode("", -1018011447),
			StringDecoder.decode("", -688765518),
			StringDecoder.decode("", -930948953),
			StringDecoder.decode("", 377633788),
			StringDecoder.decode("", 1356497339),
			StringDecoder.decode("", 1632455968),
			StringDecoder.decode("", 935224085),
			StringDecoder.decode("", -420270115),
			StringDecoder.decode("", 168695192),
			StringDecoder.decode("", -950719642),
			StringDecoder.decode("", -1041604416),
			StringDecoder.decode("", -1376507927),
			StringDecoder.decode("", 1773494108),
			StringDecoder.decode("", 1564090348),
			StringDecoder.decode("", 1518405066),
			StringDecoder.decode("", 231805348),
			StringDecoder.decode("", 828351310),
			StringDecoder.decode("", -1800880368),
			StringDecoder.decode("", 1693374155),
			StringDecoder.decode("", -16964187),
			StringDecoder.decode("", -1628662980),
			StringDecoder.decode("", 1051478509),
			StringDecoder.decode("", -445927458),
			StringDecoder.decode("", 840305405),
			StringDecoder.decode("", -1773864632),
			StringDecoder.decode("", 954661701),
			StringDecoder.decode("", -19992484),
			StringDecoder.decode("", -121397018),
			StringDecoder.decode("", -21635680),
			StringDecoder.decode("", -499419111),
			StringDecoder.decode("", -483202388),
			StringDecoder.decode("", -1224074740),
			StringDecoder.decode("", -1443831867),
			StringDecoder.decode("", 664547330),
			StringDecoder.decode("", -2121104134),
			StringDecoder.decode("", -745546340),
			StringDecoder.decode("", -725249443),
			StringDecoder.decode("", -2110464733),
			StringDecoder.decode("", 530582725),
			StringDecoder.decode("", -1657294728),
			StringDecoder.decode("", 1872271778),
			StringDecoder.decode("", 1234493893),
			StringDecoder.decode("", 352122295),
			StringDecoder.decode("", 1101929132),
			StringDecoder.decode("", -1993280348),
			StringDecoder.decode("", -767272493),
			StringDecoder.decode("", 1399495238),
			StringDecoder.decode("", -10662977),
			StringDecoder.decode("", 1505706303),
			StringDecoder.decode("", -455730643),
			StringDecoder.decode("", 1998320368),
			StringDecoder.decode("", -1867511985),
			StringDecoder.decode("", -1946926805),
			StringDecoder.decode("", 906281425),
			StringDecoder.decode("", -1111655291),
			StringDecoder.decode("", -1938151091),
			StringDecoder.decode("", -835823784),
			StringDecoder.decode("", -1704655963),
			StringDecoder.decode("", -2057874197),
			StringDecoder.decode("", -1745421281),
			StringDecoder.decode("", 436342629),
			StringDecoder.decode("", -1792060267),
			StringDecoder.decode("", -1566324362),
			StringDecoder.decode("", -1232392970),
			StringDecoder.decode("", 1363803698),
			StringDecoder.decode("", 1524625541),
			StringDecoder.decode("", -867753353),
			StringDecoder.decode("", 2043578132),
			StringDecoder.decode("", -816749205),
			StringDecoder.decode("", 56041745),
			StringDecoder.decode("", -666430102),
			StringDecoder.decode("", 492438517),
			StringDecoder.decode("", 1604409687),
			StringDecoder.decode("", 1906573444),
			StringDecoder.decode("", -84921395),
			StringDecoder.decode("", -1516057721),
			StringDecoder.decode("", -1110186461),
			StringDecoder.decode("", 1073719501),
			StringDecoder.decode("", 1194304123),
			StringDecoder.decode("", -55362260),
			StringDecoder.decode("", 1208165273),
			StringDecoder.decode("", -641202472),
			StringDecoder.decode("", -1182593396),
			StringDecoder.decode("", 1053822709),
			StringDecoder.decode("", 1151739727),
			StringDecoder.decode("", 1732361940),
			StringDecoder.decode("", 30571573),
			StringDecoder.decode("", 1514190539),
			StringDecoder.decode("", -706074538),
			StringDecoder.decode("", 1823715703),
			StringDecoder.decode("", -1051966098),
			StringDecoder.decode("", -242758599),
			StringDecoder.decode("", 54192906),
			StringDecoder.decode("", 424144200),
			StringDecoder.decode("", -778502996),
			StringDecoder.decode("", 1945869650),
			StringDecoder.decode("", -1392085844),
			StringDecoder.decode("", -1957728004),
			StringDecoder.decode("", 1615254033),
			StringDecoder.decode("", 331568159),
			StringDecoder.decode("", -310738970),
			StringDecoder.decode("", -1368289056),
			StringDecoder.decode("", 946164176),
			StringDecoder.decode("", -486213962),
			StringDecoder.decode("", 301684913),
			StringDecoder.decode("", -2017069146),
			StringDecoder.decode("", 301842587),
			StringDecoder.decode("", 321822960),
			StringDecoder.decode("", 2084325387),
			StringDecoder.decode("", -15288142),
			StringDecoder.decode("", -2105599026),
			StringDecoder.decode("", -1424482618),
			StringDecoder.decode("", 1547625307),
			StringDecoder.decode("", 907065426),
			StringDecoder.decode("", 357890009),
			StringDecoder.decode("", -1003582646),
			StringDecoder.decode("", -1540733716),
			StringDecoder.decode("", 1183592238),
			StringDecoder.decode("", 1452020866),
			StringDecoder.decode("", -1661409362),
			StringDecoder.decode("", -69149636),
			StringDecoder.decode("", 1857717236),
			StringDecoder.decode("", -1126732006),
			StringDecoder.decode("", 347071375),
			StringDecoder.decode("", -900304705),
			StringDecoder.decode("", 409900433),
			StringDecoder.decode("", -1917083349),
			StringDecoder.decode("", 221292050),
			StringDecoder.decode("", 1718126772),
			StringDecoder.decode("", -86945806),
			StringDecoder.decode("", -1743238601),
			StringDecoder.decode("", 1270732812),
			StringDecoder.decode("", -1225104362),
			StringDecoder.decode("", 1719812750),
			StringDecoder.decode("", -1110564402),
			StringDecoder.decode("", 1361920416),
			StringDecoder.decode("", 762741284),
			StringDecoder.decode("", -2020477800),
			StringDecoder.decode("", 1825571132),
			StringDecoder.decode("", -982005347),
			StringDecoder.decode("", 730072417),
			StringDecoder.decode("", 1981829599),
			StringDecoder.decode("", 1501836142),
			StringDecoder.decode("", -229434860),
			StringDecoder.decode("", -1204781782),
			StringDecoder.decode("", 1921316756),
			StringDecoder.decode("", -1402068960),
			StringDecoder.decode("", -1169890613),
			StringDecoder.decode("", -2123901828),
			StringDecoder.decode("", 384043778),
			StringDecoder.decode("", 1786654864),
			StringDecoder.decode("", 133797982),
			StringDecoder.decode("", -1180868397),
			StringDecoder.decode("", -2105224326),
			StringDecoder.decode("", -1462787643),
			StringDecoder.decode("", -660728156),
			StringDecoder.decode("", -1223690552),
			StringDecoder.decode("", -752429364),
			StringDecoder.decode("", -450061209),
			StringDecoder.decode("", 1871835836),
			StringDecoder.decode("", -1482586777),
			StringDecoder.decode("", -1691500188),
			StringDecoder.decode("", 57343456),
			StringDecoder.decode("", 392338468),
			StringDecoder.decode("", -373241855),
			StringDecoder.decode("", 545263639),
			StringDecoder.decode("", -1118090962),
			StringDecoder.decode("", 950181895),
			StringDecoder.decode("", -1657752615),
			StringDecoder.decode("", 2110294154),
			StringDecoder.decode("", -618560059),
			StringDecoder.decode("", -44458357)
		};
	}

	// Throws any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// At call sites T is inferred as RuntimeException, so checked exceptions pass without a
		// throws clause; the return type lets callers write throw rethrow(x) so control flow ends
		// there.
		throw (T) t;
	}

    /**
     * Static fields initialize in textual order, so defaultInstance is set by the static block
     * before this alias copies it.
     */
    protected static final DialectUtils dialectSupport = defaultInstance;

    private final Config connectionSource() {
        // Same Config as getDatabaseProvider, used where the code needs settings or logging.
        return this.getDatabaseProvider();
    }

    private static AtomicBoolean quietFlagOf(final BatchWriter writer) {
        // The quiet flag is running itself, so logging stays on until connect succeeds and off
        // until reset clears it.
        return getRunning$p(writer);
    }

    /** The table-definition builder for the dialect of the settings. */
    public final TableDefinitionBuilder getKey() {
        // Builds a new builder for the current dialect on each call; writeData reuses one instance
        // for a whole pass.
        return new TableDefinitionBuilder(Environment.of(this.getDatabaseProvider().getSettings()));
    }

    private final int executeAndClose(@NotNull final PreparedStatement2 statement) {
        try {
            // The statement is closed in finally even when the update throws.
            return this.executeUpdate(statement);
        } finally {
            statement.close();
        }
    }

    public final DatabaseSession open(final boolean allowPrimaryThread) {
        // Same primary-thread rule as openSession.
        return this.openSession(allowPrimaryThread);
    }

    public final ThreadLocal<DatabaseSession> current() {
        return this.getThreadLocal();
    }

    public final boolean tryRecover(@NotNull final Throwable error) {
        // Only classifies the error through isLockError; no recovery step is taken here.
        return this.isLockError(error);
    }

    public final void report(@NotNull final Throwable error) {
        this.handleError(error);
    }

    public final DatabaseSession getDatabaseSession() {
        // Opens a new session on each call through getConnection, which refuses the primary thread
        // at status 0.
        return this.getConnection();
    }

    public final HostPortPair getHostPort() {
        return this.getTask();
    }

    public final void submit(@NotNull final Consumer consumer) {
        // Schedules through runAsync, which hands the task to runSync.
        this.runAsync(consumer);
    }

    public final String getName(@NotNull final PlatformSender sender) {
        return this.getDialectName(sender);
    }

    public final String getSchemaName() {
        // Returns the current entry's text or the configured server name, as getDescription does.
        return this.getDescription();
    }

    public final String serverName() {
        // Same result as getSchemaName.
        return this.getDescription();
    }

    public final boolean isSyncEnabled() {
        // Reads the enabled flag, which starts true.
        return this.isEnabled();
    }
}
