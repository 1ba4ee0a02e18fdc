package welsara;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

final class BatchWriter extends Feature {

    private AtomicBoolean running = new AtomicBoolean();
    private FileResolver connection;
    private static final String PREFIX_TEXT;
    private static final String SUFFIX_TEXT;
    private static String[] strings;

    // Fills in the default arguments selected by the bitmask
    public static void writeData$default(BatchWriter writer, long delay, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int mask, Object unused) {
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
        return new LookupKey(LookupKeys.INSTANCE.of(settings.getLookupName(), settings.getLookupValue()));
    }

    public final void execute(@NotNull BanManager banManager, long execDelay, boolean removeExpiredBans) {
        try {
            DatabaseSettings settings = this.getDatabaseProvider().getSettings();
            String prefix = settings.getTablePrefix();
            String server = settings.getServerName();
            Identifier identifier = Identifier.DEFAULT;
            String table = TextValue.identity(strings[456] + identifier);
            CharSequence condition = strings[457];
            // This runs before the inner try, so an empty part escapes to the outer catch and is
            // rethrown instead of being logged.
            for (CharSequence part : new CharSequence[]{table, condition}) {
                if (part.length() == 0) {
                    throw new IllegalArgumentException(strings[458].toString());
                }
            }
            QueryStatement select = banManager.prepareStatement(TextValue.of(TextValue.identity(new StringBuilder()
                    .append(TextValue.expandPlaceholders(table)).append(strings[459]).append(condition).toString())));
            select.bind(server);
            ResultSet set = Util.executeStatement(select);
            try {
                // With no row for this server, a new one is inserted. Otherwise the stored prefix
                // is compared with the configured one.
                if (!set.next()) {
                    Identifier target = Identifier.DEFAULT;
                    CharSequence columns = strings[460];
                    // A column list with n commas gets n repeats of the fragment, minus the final
                    // character. With no comma, the fixed fallback is kept.
                    int separators = 0;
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
                    QueryStatement insert = banManager.prepareStatement(TextValue.of(TextValue.identity(new StringBuilder()
                            .append(strings[463]).append(target).append('(').append(columns)
                            .append(strings[464]).append((CharSequence) placeholders).append(')').toString())));
                    // The bind order, prefix then server, must follow the order of the columns in
                    // the insert.
                    for (String value : new String[]{prefix, server}) {
                        insert.bind(value);
                    }
                    Util.executeStatement(insert);
                } else {
                    String stored = set.getString(strings[465]);
                    if (!Comparisons.areEqual(prefix, stored)) {
                        this.getDatabaseProvider().log(strings[466] + stored + strings[467] + prefix + '"');
                        Identifier target = Identifier.DEFAULT;
                        String updateTable = TextValue.concat(TextValue.identity(strings[468] + target), strings[469]);
                        CharSequence updateCondition = strings[470];
                        // These checks sit inside the inner try, so a failure here is logged
                        // through Config.logError and not rethrown.
                        for (CharSequence part : new CharSequence[]{updateTable, updateCondition}) {
                            if (part.length() == 0) {
                                throw new IllegalArgumentException(strings[471].toString());
                            }
                        }
                        QueryStatement update = banManager.prepareStatement(TextValue.of(TextValue.identity(new StringBuilder()
                                .append(TextValue.expandPlaceholders(updateTable)).append(strings[472]).append(updateCondition)
                                .toString())));
                        for (String value : new String[]{prefix, server}) {
                            update.bind(value);
                        }
                        Util.executeStatement(update);
                        // Only enabled identifiers are touched. For each one, two tables are
                        // rewritten.
                        for (Identifier entry : Identifier.all()) {
                            if (entry.isEnabled()) {
                                String tableName = TextValue.concat(TextValue.identity(strings[473] + entry), strings[474]);
                                CharSequence whereClause = strings[475];
                                for (CharSequence part : new CharSequence[]{tableName, whereClause}) {
                                    if (part.length() == 0) {
                                        throw new IllegalArgumentException(strings[476].toString());
                                    }
                                }
                                QueryStatement entryUpdate = banManager.prepareStatement(TextValue.of(TextValue.identity(new StringBuilder()
                                        .append(TextValue.expandPlaceholders(tableName)).append(strings[477])
                                        .append(whereClause).toString())));
                                // The new prefix is bound first and the previously stored prefix
                                // second. Rows still carrying the old prefix are moved to the new
                                // one.
                                for (String value : new String[]{prefix, stored}) {
                                    entryUpdate.bind(value);
                                }
                                Util.executeStatement(entryUpdate);
                                String otherTable = TextValue.concat(TextValue.identity(strings[478] + entry), strings[479]);
                                CharSequence otherClause = strings[480];
                                for (CharSequence part : new CharSequence[]{otherTable, otherClause}) {
                                    if (part.length() == 0) {
                                        throw new IllegalArgumentException(strings[481].toString());
                                    }
                                }
                                QueryStatement otherUpdate = banManager.prepareStatement(TextValue.of(TextValue.identity(new StringBuilder()
                                        .append(TextValue.expandPlaceholders(otherTable)).append(strings[482])
                                        .append(otherClause).toString())));
                                for (String value : new String[]{prefix, stored}) {
                                    otherUpdate.bind(value);
                                }
                                Util.executeStatement(otherUpdate);
                            }
                        }
                    }
                }
                // This runs after either branch. A zero or negative delay loads entries
                // synchronously, and a positive one defers the load to an async task.
                if (execDelay <= 0L) {
                    this.loadEntries(banManager, true, removeExpiredBans);
                } else {
                    this.scheduler.runAsyncLater(new DelayedSyncTask(this, banManager, removeExpiredBans), execDelay);
                }
            } catch (Exception e) {
                // SQL failures go to handleError, and every other exception is only logged.
                if (e instanceof SQLException) {
                    this.handleError(e);
                } else {
                    Config.logError(this.getDatabaseProvider(), e, 0, 2, null);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Fills in the default arguments selected by the bitmask
    public static void execute$default(BatchWriter writer, BanManager banManager, long execDelay, boolean removeExpiredBans, int mask, Object unused) {
        if ((mask & 2) != 0) {
            execDelay = 0L;
        }
        if ((mask & 4) != 0) {
            removeExpiredBans = false;
        }
        writer.execute(banManager, execDelay, removeExpiredBans);
    }

    /**
     * When the check fails, the connection is rebuilt before the write. Mask 14 (2 + 4 + 8) sets
     * all three flags to true, so the false arguments passed here never take effect.
     */
    private final void verify(String update, long execDelay) {
        DatabaseSettings settings = this.getDatabaseProvider().getSettings();
        if (!EntryLookup.instance.check(this, update, settings)) {
            this.connect(this.getDatabaseProvider());
            writeData$default(this, execDelay, false, false, false, 14, null);
        }
    }

    // Fills in the default arguments selected by the bitmask
    static void verify$default(BatchWriter writer, String update, long execDelay, int mask, Object unused) {
        if ((mask & 2) != 0) {
            execDelay = System.nanoTime();
        }
        writer.verify(update, execDelay);
    }
}
