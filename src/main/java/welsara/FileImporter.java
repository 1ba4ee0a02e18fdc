/*
 * Imports ban records from a single file instead of from the connection it is given. The whole
 * file is read as text, parsed into an EntryList, and each entry becomes a BAN Punishment added
 * through the supplied DatabaseSession. An entry is added only when findActive finds nothing
 * active for its uuid; otherwise a warning is logged. A failure in one entry is logged with that
 * entry and passed to the database's error handler, so the remaining entries still import.
 */
package welsara;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileImporter extends DatabaseLoader {
    /**
     * Resolved once, at construction, from a fixed path; importData opens it again on every call.
     */
    private final File file;
    /**
     * One SimpleDateFormat per importer parses both the start and end dates of every entry;
     * SimpleDateFormat is not thread-safe, so concurrent importData calls on one instance would
     * share it.
     */
    private final DateFormat dateFormat;
    
    public FileImporter(@NotNull PluginBridge plugin) {
        // The static strings array is already filled here, because class initialization finishes
        // before any constructor runs, even though the field is declared further down.
        super(plugin, strings[19], null, 0, 0L, 28, null);
        this.file = new File(strings[20]);
        this.dateFormat = new SimpleDateFormat(strings[21]);
    }
    
    @Override
    public boolean isLegacy() {
        return false;
    }

    @Override
    public boolean isIgnored(@NotNull String table) {
        return super.isIgnored(table)
            || StringUtils.contains(table, strings[0], false, 2, null)
            || StringUtils.contains(table, strings[1], false, 2, null);
    }
    
    @Override
    public void importData(@NotNull String table, @NotNull Connection connection, @NotNull DatabaseSession banManager,
        boolean ignored) {

        // The table and connection arguments are not used; the file is read with
        // CharsetConstants.DEFAULT and closed by try-with-resources.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),
            CharsetConstants.DEFAULT))) {
            // All lines are joined into one string, so EntryReader parses the file as a whole
            // rather than line by line.
            EntryList entries = EntryReader.readEntries(
                CollectionUtils.join(LineSequences.lines(reader), null, null, null, 0, null, null, 63, null));
            importEntries(entries, banManager);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private void importEntries(@NotNull EntryList entries, @NotNull DatabaseSession banManager) {
        // Declared outside the loop so the catch block can log the failing entry; if the cast
        // itself throws, it still holds the previous entry.
        JsonMap entry = null;
        // Starts at a fixed default and then keeps the last stripped server value, so an error log
        // shows the failing entry's service, or an earlier one if the failure happens before the
        // server field is read.
        String service = strings[3];
        for (Object options : entries) {
            try {
                entry = (JsonMap) options;
                String name = (String) entry.get(strings[5]);
                String uuid = (String) entry.get(strings[6]);
                // A missing or unparseable date throws here, and the entry goes to the error log.
                long date = dateFormat.parse((String) entry.get(strings[7])).getTime();
                String serverRaw = (String) entry.get(strings[9]);
                // Entries without a server value are skipped with no punishment, no counter change
                // and no log.
                if (serverRaw == null) continue;
                service = ChatStyle.stripColor(serverRaw);
                String endTimeStr = (String) entry.get(strings[10]);
                // An end value equal to a fixed marker gives 0L as the end time; any other value
                // must parse with the same format as the start date.
                long endTime = Checks.equal(endTimeStr, strings[11])
                    ? 0L
                    : dateFormat.parse(endTimeStr).getTime();
                String reason = (String) entry.get(strings[12]);
                if (reason == null) {
                    reason = strings[13];
                }
                Punishment punishment = new Punishment(BanType.BAN, uuid, null, reason,
                    resolveIssuer(service), service, strings[14], null, date, endTime, (byte) 0, false,
                    false, false, 0L, 31744, null);

                // The ban is added only when no active record exists for this uuid; otherwise the
                // existing one is left as is and the player name is logged.
                Punishment existing = DatabaseSession.findActive(banManager, uuid, null, null, null, false, false, 62, null);
                if (existing == null) {
                    banManager.addPunishment(punishment);
                    getAddedCounter().incrementAndGet();
                } else {
                    getLogger().warning(strings[15] + punishment.getPlayerName());
                }
                // The name and uuid pair is recorded whether or not the ban was added, and the
                // task runs directly on this thread.
                if (name != null && uuid != null) {
                    new AddIfAbsentTask(getPlugin(), name, uuid, null).run();
                }
            } catch (Exception ex) {
                // Catching per entry keeps one bad record from stopping the loop.
                logImportError(getTableName(), service, entry, ex);
            }
        }
    }

    private void logImportError(@NotNull String table, @NotNull String service, @Nullable JsonMap entry,
        @NotNull Exception ex) {
        // Logs the table and service, then the entry's describe() output, or null when no entry
        // has been cast yet, before handing the exception to the database.
        getPlugin().getLogger().warning(strings[16] + table + strings[17]
            + service + strings[18]);
        getPlugin().getLogger().warning((entry != null) ? entry.describe() : null);
        getDatabase().handleError(ex);
    }

    // Lets checked exceptions pass through methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String[] strings;
    static {
        // Every position is referenced by index elsewhere in the class, so reordering or removing
        // entries changes the text each call site receives.
        final String[] decode = {
            StringDecoder.decode("", -752994642),
            StringDecoder.decode("", 616497306),
            StringDecoder.decode("", -1226273360),
            StringDecoder.decode("", 1509043076),
            StringDecoder.decode("", -952003265),
            StringDecoder.decode("", 1803724545),
            StringDecoder.decode("", -1629387856),
            StringDecoder.decode("", -1437379604),
            StringDecoder.decode("", -1215244646),
            StringDecoder.decode("", -2107220173),
            StringDecoder.decode("", -1545034825),
            StringDecoder.decode("", 2027154474),
            StringDecoder.decode("", 359766291),
            StringDecoder.decode("", 610959532),
            StringDecoder.decode("", 2059807536),
            StringDecoder.decode("", 1016283316),
            StringDecoder.decode("", 1541905318),
            StringDecoder.decode("", 512974854),
            StringDecoder.decode("", -1806270316),
            StringDecoder.decode("", -1798736309),
            StringDecoder.decode("", 1000809447),
            StringDecoder.decode("", -1559005521),
        };
        strings = decode;
    }
}
