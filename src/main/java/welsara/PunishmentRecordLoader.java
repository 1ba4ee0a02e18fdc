/*
 * Reads ban, IP-ban and mute rows from one database table and hands each row to the session as a
 * punishment record. For each row it builds the query from the table name and a per-type filter,
 * then resolves the target UUID (with a fallback column), the executor UUID and, optionally, the
 * IP address. It also runs one extra lookup for the target's name. All statements and result sets
 * are closed in finally blocks, and any checked failure is rethrown unchecked.
 */
package welsara;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class PunishmentRecordLoader extends DatabaseLoader {
@NotNull
private final byte[] consoleUuid;
private static String[] strings;

static {
      initStrings();
}

/**
 * Returns the field itself, so callers share this array.
 */
public final byte[] getConsoleUuid() {
      return this.consoleUuid;
}

@Override
public void execute(@NotNull final String tableName, @NotNull final Connection dbConnection, @NotNull final DatabaseSession manager, final boolean includeIp) {
      // Mask 16 has bit 0x10 set, so loadRecordsDefault replaces the null filter with the type's
      // category name.
      loadRecordsDefault(this, dbConnection, includeIp, manager, BanType.BAN, null, 16, null);
      loadRecordsDefault(this, dbConnection, includeIp, manager, BanType.IP_BAN, null, 16, null);
      // Mutes pass an explicit filter instead of the derived category name; the three passes run
      // in the order ban, IP ban, mute.
      this.loadRecords(dbConnection, includeIp, manager, BanType.MUTE, PunishmentRecordLoader.strings[0]);
}

private final void loadRecords(final Connection connection, final boolean includeIp, final DatabaseSession manager, final BanType type, final String filter) {
      try {
         // The query is the table name and the filter joined between fixed pieces, with no bound
         // parameters.
         final String query = PunishmentRecordLoader.strings[1] + this.getTableName() + PunishmentRecordLoader.strings[2] + filter;
         if (this.getConfig().isDebug()) {
            this.getConfig().debug(query);
         }
         final PreparedStatement statement = connection.prepareStatement(query);
         final AutoCloseable closeable = statement;
         Throwable failure = null;
         try {
            // execute() returns false when there is no result set, and then the type adds no
            // records.
            if (statement.execute()) {
               final ResultSet result = statement.getResultSet();
               final AutoCloseable resultCloseable = result;
               Throwable resultFailure = null;
               try {
                  while (result.next()) {
                     // Read before the UUID columns; a value of 0 later suppresses the address
                     // even when includeIp is true.
                     final int ipFlag = result.getInt(PunishmentRecordLoader.strings[4]);
                     final byte[] uuidBytes = result.getBytes(PunishmentRecordLoader.strings[6]);
                     UUID uuid = null;
                     // Only exactly 16 bytes count as a UUID; null or any other length leaves uuid
                     // null.
                     if (uuidBytes != null && uuidBytes.length == 16) {
                        uuid = UuidUtils.fromBytes(uuidBytes);
                     }
                     // fall back to the second uuid column when the first is missing or empty
                     if (uuid == null || Checks.areEqual(uuid, UuidUtilsKt.emptyUuid())) {
                        final byte[] fallbackUuidBytes = result.getBytes(PunishmentRecordLoader.strings[8]);
                        if (fallbackUuidBytes != null && fallbackUuidBytes.length == 16) {
                           uuid = UuidUtils.fromBytes(fallbackUuidBytes);
                        }
                     }
                     if (this.getConfig().isDebug()) {
                        this.getConfig().debug(PunishmentRecordLoader.strings[10] + uuid);
                     }
                     // A null or non-16-byte executor column falls back to the console UUID, so
                     // executorUuid is never null.
                     byte[] executorBytes = result.getBytes(PunishmentRecordLoader.strings[11]);
                     if (!(executorBytes != null && executorBytes.length == 16)) {
                        executorBytes = this.getConsoleUuid();
                     }
                     final UUID executorUuid = UuidUtils.fromBytes(executorBytes);
                     String ipAddress = null;
                     // With includeIp false, ipAddress stays null whatever the row holds.
                     if (includeIp) {
                        String host = null;
                        if (ipFlag != 0) {
                           final byte[] addressBytes = result.getBytes(PunishmentRecordLoader.strings[13]);
                           // getByAddress accepts 4 or 16 bytes; any other length of 4 or more
                           // makes it throw UnknownHostException, which ends the whole load.
                           if (addressBytes != null && addressBytes.length >= 4) {
                              host = InetAddress.getByAddress(addressBytes).getHostAddress();
                           }
                        }
                        ipAddress = host;
                     }
                     final String reason = result.getString(PunishmentRecordLoader.strings[15]);
                     // The column values are multiplied by 1000, so 60 becomes 60000; this fits
                     // seconds being stored and milliseconds being needed.
                     final long start = result.getLong(PunishmentRecordLoader.strings[16]) * 1000;
                     final long end = result.getLong(PunishmentRecordLoader.strings[17]) * 1000;
                     String name;
                     // Without a target UUID there is nothing to look up, and the record gets a
                     // null name.
                     if (uuid == null) {
                        name = null;
                     }
                     else {
                        // One extra prepared statement runs per row, with the target UUID bound as
                        // its only parameter.
                        final PreparedStatement nameStatement = connection.prepareStatement(PunishmentRecordLoader.strings[18] + this.getTableName() + PunishmentRecordLoader.strings[19]);
                        final AutoCloseable nameCloseable = nameStatement;
                        Throwable nameFailure = null;
                        try {
                           nameStatement.setBytes(1, UuidUtils.toBytes(uuid));
                           nameStatement.execute();
                           final ResultSet nameResult = nameStatement.getResultSet();
                           // getResultSet is null when the statement produced no rows object, and
                           // then the name is null just as for an empty result.
                           if (nameResult == null || !nameResult.next()) {
                              name = null;
                           }
                           else {
                              name = nameResult.getString(1);
                           }
                        }
                        catch (Throwable thrownName) {
                           nameFailure = thrownName;
                           throw thrownName;
                        }
                        finally {
                           AutoCloseHelper.closeFinally(nameCloseable, nameFailure);
                        }
                     }
                     // Executor name is derived from executorUuid, which is the console UUID
                     // whenever the column was unusable.
                     DatabaseLoader.addRecord(this, manager, name, reason, start, end, this.getExecutorName(executorUuid), uuid, executorUuid, ipAddress, null, type, 512, null);
                  }
               }
               catch (Throwable thrownResult) {
                  resultFailure = thrownResult;
                  throw thrownResult;
               }
               finally {
                  AutoCloseHelper.closeFinally(resultCloseable, resultFailure);
               }
            }
         }
         catch (Throwable thrownStatement) {
            // The failure is kept so the finally block gets it while closing the statement, then
            // it is rethrown unchanged.
            failure = thrownStatement;
            throw thrownStatement;
         }
         finally {
            AutoCloseHelper.closeFinally(closeable, failure);
         }
      }
      catch (Throwable thrown) {
         // SQLException and UnknownHostException leave this method unchecked and unwrapped.
         throw sneakyThrow(thrown);
      }
}

/**
 * Bit 0x10 of mask marks the filter as defaulted; when it is clear, the given filter is used as
 * is.
 */
static void loadRecordsDefault(PunishmentRecordLoader loader, Connection connection, boolean includeIp, DatabaseSession manager, BanType type, String filter, int mask, Object marker) {
      // without an explicit filter, the lower-case category name is used
      if ((mask & 0x10) != 0) {
         // Locale.ENGLISH keeps the lower-casing the same under any default locale.
         filter = type.getCategory().name().toLowerCase(Locale.ENGLISH);
      }
      loader.loadRecords(connection, includeIp, manager, type, filter);
}

public PunishmentRecordLoader(@NotNull final PluginBridge bridge) {
      super(bridge, PunishmentRecordLoader.strings[35], PunishmentRecordLoader.strings[36], 0, 0L, 24, null);
      // Computed once per loader, so every row without an executor reuses the same bytes.
      this.consoleUuid = UuidUtils.toBytes(PlatformSender.CONSOLE);
}

private static void initStrings() {
      PunishmentRecordLoader.strings = new String[] { CipherUtilsKt.decrypt("", -98826823), CipherUtilsKt.decrypt("", 688539665), CipherUtilsKt.decrypt("", 875593559), CipherUtilsKt.decrypt("", -1661098619), CipherUtilsKt.decrypt("", -640090740), CipherUtilsKt.decrypt("", -887945070), CipherUtilsKt.decrypt("", 1807141445), CipherUtilsKt.decrypt("", -1379622432), CipherUtilsKt.decrypt("", -1836551389), CipherUtilsKt.decrypt("", 100827297), CipherUtilsKt.decrypt("", -1603214397), CipherUtilsKt.decrypt("", -1755778105), CipherUtilsKt.decrypt("", 1561193153), CipherUtilsKt.decrypt("", 232550372), CipherUtilsKt.decrypt("", 1077588125), CipherUtilsKt.decrypt("", -1343028792), CipherUtilsKt.decrypt("", 1510221212), CipherUtilsKt.decrypt("", 1486575507), CipherUtilsKt.decrypt("", 165445167), CipherUtilsKt.decrypt("", -49567044), CipherUtilsKt.decrypt("", 860652933), CipherUtilsKt.decrypt("", 171166880), CipherUtilsKt.decrypt("", 535533916), CipherUtilsKt.decrypt("", -313102157), CipherUtilsKt.decrypt("", 1487093299), CipherUtilsKt.decrypt("", -1472282491), CipherUtilsKt.decrypt("", 777397271), CipherUtilsKt.decrypt("", -759113310), CipherUtilsKt.decrypt("", 1449084792), CipherUtilsKt.decrypt("", 1630591478), CipherUtilsKt.decrypt("", 882159733), CipherUtilsKt.decrypt("", -1297294909), CipherUtilsKt.decrypt("", -1874716961), CipherUtilsKt.decrypt("", 91506805), CipherUtilsKt.decrypt("", -300981), CipherUtilsKt.decrypt("", 939064024), CipherUtilsKt.decrypt("", 664170299) };
}

/**
 * T is inferred as an unchecked type, so the cast compiles and the original throwable is thrown.
 * The declared return type only lets callers write "throw sneakyThrow(...)", and the method never
 * returns.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
}
}
