/*
 * Copies ban rows from SQL tables, read over the supplied connection with names built from
 * getTablePrefix(), into the given DatabaseSession. Each row of the main query is enriched by two
 * lookups: one for the player's name and reason, and one for the operator's name. The row then
 * becomes a BAN Punishment. Rows flagged global are always added and counted as updates, while
 * other rows are added only when no active punishment exists for the uuid. Errors in a lookup or a
 * row go to the database's error handler and the loop continues; a failure of the main query is
 * rethrown.
 */
package welsara;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class SqlImporter extends DatabaseLoader {
    public SqlImporter(@NotNull PluginBridge plugin) {
        // The strings array is already initialized when this super call runs, since static
        // initialization comes before construction.
        super(plugin, strings[24], strings[25], 0, 0L, 24, null);
    }

    @Override
    public boolean isIgnored(@NotNull String table) {
        // Adds one exclusion to the parent rule: tables whose name matches a fixed string under
        // containsIgnoreCase.
        return super.isIgnored(table)
            || StringUtils.containsIgnoreCase(table, strings[0], true);
    }
    
    @Override
    public void importData(@NotNull String table, @NotNull Connection connection, @NotNull DatabaseSession banManager,
        boolean ignored) {

        // The statement and its result set are both closed when the loop ends or throws.
        try (
            PreparedStatement statement = connection.prepareStatement(strings[1] + getTablePrefix() + strings[2]);
            ResultSet resultSet = statement.executeQuery()) {

            while (resultSet.next()) {
                try {
                    String playerUuid = resultSet.getString(strings[3]);
                    String uuid = null;
                    String playerName = null;
                    String reason = resultSet.getString(strings[4]);
                    // The flag is fixed from the main row's reason before the lookup below can
                    // replace reason; null or empty gives false.
                    boolean global = reason != null && !reason.isEmpty();
                    if (playerUuid != null) {
                        // The formatted uuid is used for the session and the name task, while the
                        // raw playerUuid is the value bound to the player lookup.
                        uuid = NameResolver.formatter.format(playerUuid);
                        try (PreparedStatement lookupStatement = connection.prepareStatement(strings[5]
                            + getTablePrefix() + strings[6] + getTablePrefix() + strings[7])
                            ) {
                            lookupStatement.setString(1, playerUuid);
                            try (ResultSet lookupResult = lookupStatement.executeQuery()) {
                                // Only the first matching row is read; with no match, playerName
                                // stays null and reason keeps the main row's value.
                                if (lookupResult.next()) {
                                    playerName = lookupResult.getString(getTablePrefix() + strings[8]);
                                    reason = lookupResult.getString(strings[9]);
                                }
                            }
                        } catch (Exception ex) {
                            // A failed lookup is reported but does not drop the row, which
                            // continues with whatever values were set before the failure.
                            getDatabase().handleError(ex);
                        }
                    }
                    // Falls back to lookupName; UUID.fromString throws for text not in UUID form,
                    // and the row-level catch then skips the row.
                    if (playerName == null && uuid != null) {
                        playerName = lookupName(UUID.fromString(uuid));
                    }
                    
                    String operatorUuid = resultSet.getString(strings[10]);
                    String operatorName = null;
                    if (operatorUuid != null) {
                        try (PreparedStatement lookupStatement = connection.prepareStatement(strings[11]
                            + getTablePrefix() + strings[12] + getTablePrefix() + strings[13])) {

                            lookupStatement.setString(1, operatorUuid);
                            try (ResultSet lookupResult = lookupStatement.executeQuery()) {
                                if (lookupResult.next()) {
                                    operatorName = NameResolver.formatter.format(lookupResult.getString(strings[14]));
                                }
                            }
                        } catch (Exception ex) {
                            getDatabase().handleError(ex);
                        }
                    }
                    String service = resultSet.getString(strings[15]);
                    // Rows with no service value use a fixed default.
                    if (service == null) service = strings[16];
                    long startTime = getTimeParser().parseTimestamp(resultSet, strings[17], false,
                        getContext().getSettings().getTimezone()).getTime();
                    long untilTime = getTimeParser().parseTimestamp(resultSet, strings[18], false,
                        getContext().getSettings().getTimezone()).getTime();
                    // A null end timestamp replaces the parsed end time with -1; the start time
                    // keeps its parsed value.
                    if (resultSet.getTimestamp(strings[19]) == null) untilTime = -1;
                    
                    // Because of short-circuit evaluation, findActive is queried only for rows
                    // that are not global.
                    if (global || (DatabaseSession.findActive(banManager, uuid, null, null, null, false, false, 62,
                        null) == null)) {
                        // The operator falls back to a fixed name when the lookup found none,
                        // while operatorUuid is passed exactly as read, without formatting.
                        banManager.addPunishment(new Punishment(BanType.BAN, uuid, reason, service,
                            operatorName != null ? operatorName : strings[20], operatorUuid, strings[21],
                            null, startTime, untilTime, (byte) 0, false, global, false, 0L, 27648, null));

                        // Global rows count as updates and all other added rows count as
                        // additions, so the two counters never count the same row.
                        if (global) {
                            getUpdatedCounter().incrementAndGet();
                        } else {
                            getAddedCounter().incrementAndGet();
                        }
                    } else {
                        getLogger().warning(strings[22] + uuid);
                    }
                    if (playerName != null && uuid != null) {
                        // Runs for both added and skipped rows, with a fixed fourth argument.
                        new AddIfAbsentTask(getPlugin(), playerName, uuid, strings[23]).run();
                    }
                } catch (Exception ex) {
                    // A failure at any step of one row, including the insert, is reported and the
                    // next row is read.
                    getDatabase().handleError(ex);
                }
            }
        } catch (Throwable t) {
            // Reached when preparing or running the main query, or advancing its result set,
            // fails; the throwable is rethrown unchanged.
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
        // SQL fragments and column names above are concatenated from these entries by index, so
        // each entry's position must match its call site.
        final String[] decode = {
            StringDecoder.decode("", -943426129),
            StringDecoder.decode("", -1827074235),
            StringDecoder.decode("", -1913171228),
            StringDecoder.decode("", 1422549493),
            StringDecoder.decode("", 1704056676),
            StringDecoder.decode("", 362132941),
            StringDecoder.decode("", -916369528),
            StringDecoder.decode("", 1214229368),
            StringDecoder.decode("", -261559482),
            StringDecoder.decode("", 195015633),
            StringDecoder.decode("", 1279377440),
            StringDecoder.decode("", 1829490026),
            StringDecoder.decode("", -908741916),
            StringDecoder.decode("", -1279427132),
            StringDecoder.decode("", 1628213633),
            StringDecoder.decode("", 42256779),
            StringDecoder.decode("", 2027490260),
            StringDecoder.decode("", 1041952090),
            StringDecoder.decode("", 654878570),
            StringDecoder.decode("", 1743423911),
            StringDecoder.decode("", 760611557),
            StringDecoder.decode("", -1000475627),
            StringDecoder.decode("", -43914440),
            StringDecoder.decode("", -1248193556),
            StringDecoder.decode("", 2055445871),
            StringDecoder.decode("", -1891795524),
        };
        strings = decode;
    }
}
