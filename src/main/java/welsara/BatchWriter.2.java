package welsara;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

// Migrates the database and sets up the tables and indexes
final class BatchWriter extends PluginModule {
    private DatabaseHandle handle;
    private AtomicBoolean running = new AtomicBoolean();
    private final LazyValue databaseProvider = LazyInitializer.of(new DatabaseProviderInitializer(this));
    private final LazyValue dataSupplier = LazyInitializer.of(new DataSupplierInitializer(this));
    private StorageMode mode;
    private long lastUpdate;
    private QueryEntry entry;
    private AtomicLong counter;
    private boolean enabled;
    private byte level;
    private long startTime;
    private long checkTime;
    private int retryCount;
    private String label;
    private static final String defaultLabel;
    protected static final DriverFilter driverFilter;
    private static String[] strings;

    /**
     * Compares the stored settings hash with the current one and, when migrating, upgrades the
     * tables and creates the missing indexes. Returns true when the stored hash is up to date.
     */
    public final boolean prepareDatabase(
            @NotNull
            final SqlConnection banManager,
            @NotNull
            final ChatMessageBuilder messageBuilder,
            final boolean migrate,
            final boolean force,
            final boolean rebuild) {
        // Migration needs a connection whose isReady() is false. Otherwise it throws before the
        // hash file is touched.
        if (migrate) {
            if (banManager.isReady()) {
                throw new IllegalArgumentException(BatchWriter.strings[0]);
            }
        }
        final Config config = (Config) this.plugin.getComponent(Config.class);
        final File file = new File(this.plugin.getDataFolder(), BatchWriter.strings[1]);
        // This is the fallback when no digest can be computed. A time-based value never matches
        // the stored hash, so the settings count as changed and this value is written as the new
        // hash.
        String hash = String.valueOf(this.currentTime());
        boolean failed = false;
        try {
            // The file is created if absent. An empty file makes readLine return null, which never
            // equals the non-null hash, so the first run always goes on to migrate.
            final File hashFile = FileHelper.ensureExists(file);
            final BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(hashFile), TextEncoding.charset), 128);
            Throwable readError = null;
            try {
                // Only the first line is compared. Anything after it is ignored.
                final String storedHash = reader.readLine();
                final DatabaseSettings settings = config.getSettings();
                try {
                    final MessageDigest instance = MessageDigest.getInstance(BatchWriter.strings[2]);
                    if (instance != null) {
                        instance.reset();
                        // The plugin version, driver, host, port, database, username and table
                        // prefix all feed the digest. A change to any of them, including a plugin
                        // upgrade, yields a new hash and triggers migration.
                        final String joinedSettings = ArrayJoiner.join(new String[] { HostInfo.getVersion(), settings.getDriver(), settings.getHost(), settings.getPort(), settings.getDatabase(), settings.getUsername(), settings.getTablePrefix() }, (CharSequence) BatchWriter.strings[3], null, null, 0, null, null, 62, null);
                        final byte[] digest = instance.digest(joinedSettings.getBytes(TextEncoding.charset));
                        instance.reset();
                        hash = ByteEncoding.encode(digest, false);
                    }
                }
                catch (NoSuchAlgorithmException ex) {
                    Config.logError(config, ex, 0, 2, null);
                    final CommandCategory category = AbstractCommand.defaultCategory;
                    // A null exception message is replaced by a fixed text, so the switch below
                    // never sees null.
                    final String message = ((ex.getMessage() == null) ? BatchWriter.strings[5] : ex.getMessage());
                    final String[] lines = new String[1];
                    // Switching on hashCode and then calling equals matches one exact message.
                    // That message gets its own fixed line. Every other message, including a hash
                    // collision that fails equals, gets the generic prefix plus the message.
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
                    new ConsoleNotice(config, Arrays.copyOf(lines, lines.length)).print();
                }
                // Nothing to do when the settings did not change since the last run
                if (Checks.areEqual((Object) hash, (Object) storedHash) && !force) {
                    config.log((byte) 2, BatchWriter.strings[9]);
                    return true;
                }
            }
            catch (Throwable ex) {
                // The original failure is kept so a failure while closing the reader is attached
                // to it rather than replacing it.
                readError = ex;
                throw ex;
            }
            finally {
                CloseHelper.closeFinally(reader, readError);
            }
        }
        catch (Exception ex2) {
            // A failure while reading the hash file does not stop migration. It only sets failed,
            // which later keeps the new hash from being written.
            this.handleError((Throwable) ex2);
            failed = true;
        }
        // Without migrate the method ends here with false, and the hash file is not updated.
        if (migrate) {
            try {
                final Statement statement = banManager.createStatement();
                final BatchExecutor batchExecutor = new BatchExecutor(this.plugin, banManager, rebuild);
                int parsed;
                try {
                    // At most one row is read from the settings table. If there is no row, or the
                    // column is null or unreadable, the current plugin version is used.
                    final ResultSet result = StatementUtils.toResultSet(banManager.query(TextValue.box(TextValue.limit(TextValue.create(BatchWriter.strings[11] + BatchWriter.strings[10] + BatchWriter.strings[12] + Identifier.SETTINGS), (Number) Integer.valueOf(1)))));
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
                    if (value == null) {
                        value = HostInfo.getVersion();
                    }
                    // A non-numeric stored value throws NumberFormatException. That exception is
                    // not caught by the SQLException handler below, so it ends the migration
                    // through the outer handler.
                    parsed = Integer.parseInt(value);
                }
                catch (SQLException ex4) {
                    Config.logError(config, ex4, 0, 2, null);
                    // If the query fails, the stored version is taken as 0, so every later version
                    // comparison treats the schema as the oldest.
                    parsed = 0;
                }
                // From here on retryCount holds the parsed stored version, not a count of
                // attempts.
                this.retryCount = parsed;
                if (config.isDebugEnabled()) {
                    config.debug((Object) (BatchWriter.strings[13] + this.retryCount + BatchWriter.strings[14] + HostInfo.getVersion()));
                }
                Throwable statementError = null;
                try {
                    // Columns are fixed first, so the table and column checks below see the
                    // corrected schema.
                    this.fixColumns(banManager, statement);
                    final boolean legacyExists = SqlConnection.tableExists(banManager, Identifier.getName(Identifier.LEGACY, null, false, 3, null), null, 2, null);
                    final boolean primaryExists = SqlConnection.tableExists(banManager, Identifier.getName(Identifier.PRIMARY, null, false, 3, null), null, 2, null);
                    final boolean secondaryExists = SqlConnection.tableExists(banManager, Identifier.getName(Identifier.SECONDARY, null, false, 3, null), null, 2, null);
                    final boolean legacyHasColumn = banManager.columnExists(Identifier.LEGACY, BatchWriter.strings[15]);
                    final boolean secondaryHasColumn = banManager.columnExists(Identifier.SECONDARY, BatchWriter.strings[16]);
                    // Split the old table into the new ones and move its rows over
                    if (!primaryExists && legacyExists && legacyHasColumn) {
                        statement.execute(this.buildSql(Identifier.PRIMARY, messageBuilder).toString());
                        statement.execute(this.buildSql(Identifier.SECONDARY, messageBuilder).toString());
                        // The SQL provider is pointed at this writer before any entries are
                        // migrated.
                        this.getSqlProvider().writer = this;
                        final String selectTarget = TextValue.create(BatchWriter.strings[17] + Identifier.LEGACY);
                        final CharSequence selectClause = (CharSequence) BatchWriter.strings[18];
                        // An empty query part is rejected with IllegalArgumentException before any
                        // SQL is built from it.
                        for (CharSequence part : new CharSequence[] { selectTarget, selectClause }) {
                            if (part.length() == 0) {
                                throw new IllegalArgumentException(BatchWriter.strings[19]);
                            }
                        }
                        final TextValue selectQuery = TextValue.box(TextValue.create(TextValue.toSql(selectTarget) + BatchWriter.strings[20] + selectClause));
                        final ResultSet rows = statement.executeQuery(selectQuery.toString());
                        Throwable rowsError = null;
                        try {
                            if (rows != null && rows.next()) {
                                do {
                                    // The stored kind is used as an index into ActionKind.all(). A
                                    // value outside that range throws and aborts the migration,
                                    // and no hash is written.
                                    final int kind = rows.getInt(BatchWriter.strings[21]);
                                    banManager.migrateEntry(banManager.readEntry(rows, ActionKind.all()[kind]));
                                } while (rows.next());
                            }
                        }
                        catch (Throwable ex5) {
                            rowsError = ex5;
                            throw ex5;
                        }
                        finally {
                            // The result set is closed even when a row fails, with any close
                            // failure attached to the row error.
                            AutoCloseHelper.closeFinally(rows, rowsError);
                        }
                        final String updateTarget = TextValue.create(BatchWriter.strings[22] + Identifier.LEGACY);
                        final CharSequence updateClause = (CharSequence) BatchWriter.strings[23];
                        for (CharSequence part : new CharSequence[] { updateTarget, updateClause }) {
                            if (part.length() == 0) {
                                throw new IllegalArgumentException(BatchWriter.strings[24]);
                            }
                        }
                        final TextValue updateQuery = TextValue.box(TextValue.create(TextValue.toSql(updateTarget) + BatchWriter.strings[25] + updateClause));
                        // This update runs only after every legacy row has been copied.
                        statement.executeUpdate(updateQuery.toString());
                    }
                    // For the one driver named here, all column changes and index work below are
                    // skipped.
                    if (!Checks.areEqual((Object) config.getSettings().getDriver(), (Object) BatchWriter.strings[26])) {
                        final ChatMessageBuilder defaultBuilder = this.defaultMessageBuilder();
                        if (legacyHasColumn) {
                            statement.execute(TextValue.box(TextValue.addClause(TextValue.create(BatchWriter.strings[27] + Identifier.LEGACY), (CharSequence) BatchWriter.strings[28])).toString());
                        }
                        // The column is renamed or added and then filled, but only when the table
                        // exists and still lacks it. On a second run the check is false, so the
                        // step is not repeated.
                        if (secondaryExists && !secondaryHasColumn) {
                            statement.execute(TextValue.box(TextValue.changeClause(TextValue.create(BatchWriter.strings[29] + Identifier.SECONDARY), (CharSequence) BatchWriter.strings[30])).toString());
                            statement.executeUpdate(TextValue.box(TextValue.setClause(TextValue.create(BatchWriter.strings[31] + Identifier.SECONDARY), (CharSequence) BatchWriter.strings[32])).toString());
                        }
                        // Index work runs only on rebuild or when the legacy table is present.
                        if (rebuild || legacyExists) {
                            // Queue the index statements that are missing (or all of them when forced)
                            for (Identifier identifier : Identifier.all()) {
                                if (identifier.isEnabled()) {
                                    batchExecutor.setTable(identifier);
                                    if (identifier != Identifier.INTERNAL) {
                                        final NamedValue commonIndexes = NamedValues.of(BatchWriter.strings[33], CommonIndexBuilder.INSTANCE);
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
                                if (identifier != Identifier.LOG && driverFilter.supports(config.getSettings().getDriver()) && this.retryCount <= 680) {
                                    TextValue.concat(TextValue.create(BatchWriter.strings[57] + identifier), (CharSequence) defaultBuilder.getResult().getContent());
                                }
                            }
                            // Nothing is executed or logged when every index already exists.
                            if (!((Collection) batchExecutor.getPending()).isEmpty()) {
                                this.plugin.getLogger().info(BatchWriter.strings[58]);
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
                    // The statement is closed here on both success and failure.
                    AutoCloseHelper.closeFinally(statement, statementError);
                }
            }
            catch (Throwable t2) {
                this.handleError(t2);
                failed = true;
            }
            // The new hash is written only if neither reading the file nor migrating failed. After
            // a failed run the old hash stays, so the next start tries again. A write failure is
            // reported but does not change the result.
            if (!failed) {
                try {
                    FileMarker.write(file, hash, null, 2, null);
                }
                catch (Throwable t3) {
                    this.handleError(t3);
                }
            }
        }
        // false is returned on every path except the unchanged-hash shortcut, even after a
        // successful migration.
        return false;
    }

    /**
     * The mask bits override the passed flags: 0x4 sets migrate to true, 0x8 sets force to false,
     * and 0x10 sets rebuild to false. For example, a mask of 0x18 clears force and rebuild and
     * leaves migrate as passed.
     */
    public static boolean prepareDatabase(final BatchWriter batchWriter, final SqlConnection sqlConnection, final ChatMessageBuilder messageBuilder, boolean migrate, boolean force, boolean rebuild, final int mask, final Object marker) {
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

}
