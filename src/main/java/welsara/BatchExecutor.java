/*
 * Queues SQL text and runs it through one Statement taken from the DatabaseSession. Callers fill
 * getPending(), may set the current table, and then call execute() or executeAll(). When batchMode
 * is false, every queued item is added to a JDBC batch and sent in one executeBatch call. When it
 * is true, each item runs separately, and SQLExceptions go to Config.handleException. The
 * statement is closed in every case, and any other throwable reaches the caller unwrapped.
 * getSchema lazily builds one IndexSchema from the same session and caches it.
 */
package welsara;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/** Collects SQL statements and runs them on one statement, either as a batch or one by one. */
final class BatchExecutor {
    @NotNull
    private DatabaseTable mode;
    @NotNull
    private final ArrayList statements;
    private final PluginBridge plugin;
    private final DatabaseSession session;
    /**
     * Taken from the constructor's mysql argument. When true, execute() skips
     * addBatch/executeBatch and runs each statement by itself.
     */
    private final boolean batchMode;

    static {
        initStrings();
    }
    private static String STRINGS[];
    private static final void initStrings() {
        STRINGS = new String[]{
        	StringDecoder.decode("",1919378408),
        	StringDecoder.decode("",-1990739194)};
    }

    @NotNull
    public final DatabaseTable getMode() {
        return this.mode;
    }

    public final void setMode(@NotNull DatabaseTable mode) {
        this.mode = mode;
    }

    @NotNull
    public final ArrayList getStatements() {
        return this.statements;
    }

    /**
     * The session's statement is the only resource. Its close is handed to
     * AutoCloseHelper.closeFinally together with the throwable raised so far, which is null when
     * the body finished normally.
     */
    public final void execute() {
        try {
            AutoCloseable closeable = this.session.createStatement();
            Throwable failure = null;

            try {
                Statement statement = (Statement)closeable;
                if(!this.batchMode) {
                    for (Object element : this.statements) {
                        CharSequence sql = (CharSequence)element;
                        statement.addBatch(sql.toString());
                    }

                    // With an empty queue the batch was never filled, so no executeBatch call is
                    // made.
                    if(!this.statements.isEmpty()) {
                        statement.executeBatch();
                    }
                } else {
                    // Each statement runs on its own; a failing one is reported and the rest still run.
                    Config config = (Config) this.plugin.getPlugin(Config.class);
                    for (Object element : this.statements) {
                        TextValue textValue = (TextValue)element;
                        String value = textValue.getValue();

                        // Only SQLException is caught per statement; any other throwable leaves
                        // the loop and goes to the handlers below.
                        try {
                            statement.execute(TextValue.of(value).toString());
                        } catch (SQLException e) {
                            Config.handleException(config, e, 0, 2, null);
                        }
                    }
                }
            } catch (Throwable t) {
                // Keeping the throwable before rethrowing lets the finally block pass it to
                // closeFinally along with the statement.
                failure = t;
                throw t;
            } finally {
                AutoCloseHelper.closeFinally(closeable, failure);
            }
        } catch (Throwable t) {
            // Rethrows the same throwable, checked or not, without wrapping, so callers can see an
            // SQLException even though execute() declares none.
            throw sneakyThrow(t);
        }
    }

    public final DatabaseSession getConnection() {
        return this.session;
    }

    public final boolean isBatchMode() {
        return this.batchMode;
    }

    public BatchExecutor(@NotNull PluginBridge plugin, @NotNull DatabaseSession session, boolean mysql) {
        this.plugin = plugin;
        this.session = session;
        this.batchMode = mysql;
        this.mode = DatabaseTable.DEFAULT;
        this.statements = new ArrayList();
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method with no throws clause for
     * it. The RuntimeException return type only lets callers write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The table the next statements are for (the name {@link BatchWriter} sets it by). */
    public final void setTable(@NotNull DatabaseTable table) {
        this.setMode(table);
    }

    @NotNull
    public final DatabaseTable currentTable() {
        return this.getMode();
    }

    /** The statements still to run. */
    @NotNull
    public final ArrayList getPending() {
        return this.getStatements();
    }

    /** Whether every statement is queued, even for what the schema already has. */
    public final boolean isForced() {
        return this.isBatchMode();
    }

    public final void executeAll() {
        this.execute();
    }

    /** The indexes the tables have now, read once. */
    @NotNull
    public final IndexSchema getSchema() {
        // Built from the session on the first call and kept in schema. Later calls return that
        // same object, so it reflects the indexes as they were when first read.
        if (this.schema == null) {
            this.schema = new IndexSchema(this.session);
        }
        return this.schema;
    }

    private IndexSchema schema;
}
