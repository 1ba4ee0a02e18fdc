/*
 * Runs JDBC statements behind one read-write lock. The query method takes the read lock, so
 * queries may overlap. Execution, updates and batches take the write lock and run alone.
 * Statements whose owner reports closed are skipped before any lock is taken, giving an empty
 * result or -1. Checked SQL errors are rethrown unchecked.
 */
package welsara;

import java.io.File;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jetbrains.annotations.NotNull;

final class LockedStatementExecutor
extends FileResolver {
    /**
     * One lock per executor, shared by every method, so exclusion holds only among calls on the
     * same instance.
     */
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public ResultSet executeQuery(@NotNull PreparedStatement2 statement) {
        try {
            // The closed check runs outside the lock, so the owner could close between this check
            // and execution.
            if (statement.getOwner().isClosed()) {
                return Results.empty();
            }
            Lock writeLock = this.lock.writeLock();
            writeLock.lock();
            try {
                ResultSet resultSet;
                // execute() returns true only when the first result is a ResultSet; an update
                // count is reported as an empty result.
                if (statement.getStatement().execute()) {
                    resultSet = statement.getStatement().getResultSet();
                } else {
                    resultSet = Results.empty();
                }
                return resultSet;
            }
            finally {
                writeLock.unlock();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int[] executeBatch(@NotNull Statement statement) {
        try {
            Lock writeLock = this.lock.writeLock();
            writeLock.lock();
            try {
                return statement.executeBatch();
            }
            finally {
                writeLock.unlock();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ResultSet query(@NotNull PreparedStatement2 statement) {
        try {
            if (statement.getOwner().isClosed()) {
                return Results.empty();
            }
            Lock readLock = this.lock.readLock();
            readLock.lock();
            try {
                return statement.getStatement().executeQuery();
            }
            finally {
                readLock.unlock();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int executeUpdate(@NotNull PreparedStatement2 statement) {
        try {
            if (statement.getOwner().isClosed()) {
                // -1 tells the caller that the update was skipped, as distinct from zero rows
                // changed.
                return -1;
            }
            Lock writeLock = this.lock.writeLock();
            writeLock.lock();
            try {
                return statement.getStatement().executeUpdate();
            }
            finally {
                writeLock.unlock();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String resolve(@NotNull String fileName) {
        // FileUtils.ensureFile is applied to the file first, and its absolute path is returned.
        return FileUtils.ensureFile(new File(fileName)).getAbsolutePath();
    }

    public LockedStatementExecutor(@NotNull PluginBridge bridge) {
        super(bridge);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
