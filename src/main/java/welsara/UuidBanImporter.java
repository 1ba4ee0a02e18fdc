/*
 * Copies bans and IP bans keyed by UUID from a JDBC connection into a DatabaseSession.
 * loadFromDatabase calls loadRows twice: first with the table name strings[7] as BAN, then with
 * strings[8] as IP_BAN. Each pass turns the UUID bytes of the player and the operator into strings
 * and takes the operator name from lookupName. It adds a punishment only when the session has no
 * ban for that UUID. History rows are read only during the BAN pass, and their address comes from
 * raw bytes or from a packed number depending on the name given to loadFromDatabase.
 */
package welsara;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class UuidBanImporter extends DatabaseImporter {
   /**
    * Filled once by the static initializer; every index below depends on the order of its entries.
    */
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public boolean accepts(@NotNull String name) {
      if (!super.accepts(name)) {
         String[] accepted = new String[]{strings[0], strings[1], strings[2]};
         Locale locale = Locale.ENGLISH;
         // The name is lowercased with Locale.ENGLISH, so the result does not depend on the
         // default locale. It must then equal one of strings[0], strings[1] or strings[2] exactly,
         // because the entries themselves are compared as stored.
         if (!ArrayUtils.contains(accepted, name.toLowerCase(locale))) return false;
      }
      return true;
   }

   @Override
   public void loadFromDatabase(@NotNull String tableName, @NotNull Connection connection, @NotNull DatabaseSession ban_, boolean DM) {
      // The check is case-sensitive. tableName is used only to pick how history addresses are
      // read; the queried tables come from strings[7] and strings[8].
      boolean usesIp = TextHelper.contains$default(tableName, '7', false, 2, null);
      this.loadRows(strings[7], BanType.BAN, connection, ban_, DM, usesIp);
      // The IP_BAN pass runs second and skips history because loadRows checks the type first, so
      // history is imported at most once per call.
      this.loadRows(strings[8], BanType.IP_BAN, connection, ban_, DM, usesIp);
   }

   private final void loadRows(String tableName, BanType type, Connection connection, DatabaseSession banManager, boolean withHistory, boolean usesIp) {
      try {
         // The per-pass table name is spliced in twice and the prefix four times. No parameters
         // are bound.
         PreparedStatement preparedStatement = connection.prepareStatement(strings[9] + this.getTablePrefix() + strings[10] + tableName + strings[11] + this.getTablePrefix() + strings[12]
               + this.getTablePrefix() + strings[13] + tableName + strings[14] + this.getTablePrefix() + strings[15]);
         Throwable statementFailure = null;
         try {
            if (preparedStatement.execute()) {
               ResultSet resultSet = preparedStatement.getResultSet();
               Throwable resultFailure = null;
               try {
                  while (resultSet.next()) {
                     String name = resultSet.getString(strings[17]);
                     UUID uuid = UuidUtils.fromBytes(resultSet.getBytes(strings[18]));
                     String reason = resultSet.getString(strings[19]);
                     UUID operatorUuid = UuidUtils.fromBytes(resultSet.getBytes(strings[20]));
                     // Stored values are treated as seconds and scaled to milliseconds: 1600000000
                     // becomes 1600000000000.
                     long start = resultSet.getLong(strings[21]) * 1000L;
                     long end = resultSet.getLong(strings[22]) * 1000L;
                     String uuidString = uuid.toString();
                     // The operator name is not read from a column; it comes from lookupName on
                     // the operator UUID.
                     String operatorName = this.lookupName(operatorUuid);
                     Punishment punishment = new Punishment(type, uuidString, null, reason, operatorUuid.toString(), operatorName, strings[24], null, start, end, (byte) 0, false, false, false, 0L, 31744, null);
                     // The duplicate check uses only the UUID string. On a hit the row is logged
                     // with strings[25] and not added, but the name registration below still runs.
                     if (DatabaseSession.findBan$default(banManager, uuidString, null, null, null, false, false, 62, null) == null) {
                        banManager.add(punishment);
                        // Only BAN rows increment the counter, so IP_BAN rows from the second pass
                        // are stored but not counted.
                        if (type == BanType.BAN) {
                           this.getCounter().incrementAndGet();
                        }
                     } else {
                        this.getLogger().warning(strings[25] + uuidString);
                     }
                     PluginBridge bridge = this.getBridge();
                     // run is called directly inside the loop for every row, whatever the outcome
                     // of the duplicate check.
                     new AddIfAbsentTask(bridge, name, uuidString, strings[27]).run();
                  }
               }
               catch (Throwable caught) {
                  resultFailure = caught;
                  throw caught;
               }
               finally {
                  AutoCloseHelper.closeFinally(resultSet, resultFailure);
               }
            }
            // Optionally import the punishment history as well
            if (withHistory && type == BanType.BAN) {
               this.getLogger().info(strings[28]);
               PreparedStatement historyStatement = connection.prepareStatement(strings[29] + this.getTablePrefix() + strings[30]);
               Throwable historyStatementFailure = null;
               try {
                  if (historyStatement.execute()) {
                     ResultSet resultSet = historyStatement.getResultSet();
                     Throwable historyResultFailure = null;
                     try {
                        while (resultSet.next()) {
                           String ip;
                           if (usesIp) {
                              // InetAddress.getByAddress accepts only 4-byte or 16-byte arrays and
                              // throws UnknownHostException otherwise, which ends the whole import
                              // through sneakyThrow.
                              ip = InetAddress.getByAddress(resultSet.getBytes(strings[32])).getHostAddress().toString();
                           } else {
                              // IPv4 address stored as a number
                              long address = resultSet.getLong(strings[33]);
                              // Octets are taken high byte first by shifting and masking with
                              // 0xff. For example, 3232235777 (0xC0A80101) gives 192, 168, 1 and
                              // 1, joined by strings[34], strings[35] and strings[36].
                              ip = String.valueOf(address >> 24 & 0xffL) + strings[34] + (address >> 16 & 0xffL) + strings[35]
                                    + (address >> 8 & 0xffL) + strings[36] + (address & 0xffL);
                           }
                           String reason = resultSet.getString(strings[37]);
                           UUID operatorUuid = UuidUtils.fromBytes(resultSet.getBytes(strings[38]));
                           long startSeconds = resultSet.getLong(strings[39]);
                           long start = startSeconds * 1000L;
                           long until = resultSet.getLong(strings[40]);
                           long end = until * 1000L;
                           String operatorName = this.lookupName(operatorUuid);
                           // History punishments carry a null UUID and the computed address and
                           // use the pass type, which is always BAN here. They skip the findBan
                           // check; the counter and isEnforcing are passed to addPunishment
                           // instead.
                           this.addPunishment(banManager, new Punishment(type, null, ip, reason, operatorUuid.toString(), operatorName, strings[41], null,
                                 start, end, (byte) 0, false, true, false, 0L, 27648, null), this.getCounter(), this.isEnforcing());
                        }
                     }
                     catch (Throwable caught) {
                        historyResultFailure = caught;
                        throw caught;
                     }
                     finally {
                        // The failure is recorded so closeFinally knows the loop ended abnormally
                        // when it closes this result set.
                        AutoCloseHelper.closeFinally(resultSet, historyResultFailure);
                     }
                  }
               }
               catch (Throwable caught) {
                  historyStatementFailure = caught;
                  throw caught;
               }
               finally {
                  AutoCloseHelper.closeFinally(historyStatement, historyStatementFailure);
               }
            }
         }
         catch (Throwable caught) {
            statementFailure = caught;
            throw caught;
         }
         finally {
            AutoCloseHelper.closeFinally(preparedStatement, statementFailure);
         }
      }
      catch (Throwable undeclared) {
         // Any failure, checked SQLException included, reaches the caller unchanged even though
         // neither method declares it.
         throw sneakyThrow(undeclared);
      }
   }

   public UuidBanImporter(@NotNull PluginBridge plugin) {
      // strings is already filled here because static initialization completes before any
      // constructor runs.
      super(plugin, strings[42], strings[43], 0, 0L, 24, null);
   }

   private static final void initStrings() {
      // Builds the 44-entry table read by index across this class, so inserting or removing an
      // entry shifts every later index.
      strings = new String[]{StringDecoder.decode("", 565946818),
            StringDecoder.decode("", 270944286),
            StringDecoder.decode("", -1822856449),
            StringDecoder.decode("", -1519022024), StringDecoder.decode("", -351907323), StringDecoder.decode("", -673577436),
            StringDecoder.decode("", -384805637), StringDecoder.decode("", 1802301655),
            StringDecoder.decode("", -1070651404),
            StringDecoder.decode("", -109625151),
            StringDecoder.decode("", -2144761036),
            StringDecoder.decode("", -857421683),
            StringDecoder.decode("", -354779335),
            StringDecoder.decode("", 2040089305),
            StringDecoder.decode("", -1286140013),
            StringDecoder.decode("", 1873873477),
            StringDecoder.decode("", -484336643), StringDecoder.decode("", -1234669781),
            StringDecoder.decode("", -1745364979),
            StringDecoder.decode("", 1979589079),
            StringDecoder.decode("", 2126055048),
            StringDecoder.decode("", -1271183919),
            StringDecoder.decode("", 1425616633),
            StringDecoder.decode("", -2143299731), StringDecoder.decode("", -2077961819),
            StringDecoder.decode("", -630694288), StringDecoder.decode("", -919611069), StringDecoder.decode("", 1366362926),
            StringDecoder.decode("", -1990900851),
            StringDecoder.decode("", 1424324027),
            StringDecoder.decode("", 867920330), StringDecoder.decode("", -2054655614),
            StringDecoder.decode("", 1648634016), StringDecoder.decode("", -1781694457), StringDecoder.decode("", -1754165192),
            StringDecoder.decode("", -1897877394), StringDecoder.decode("", -1694563870),
            StringDecoder.decode("", 87962111),
            StringDecoder.decode("", 1833653050),
            StringDecoder.decode("", -1374444508),
            StringDecoder.decode("", -1360321473), StringDecoder.decode("", 139036809),
            StringDecoder.decode("", 639994786),
            StringDecoder.decode("", 1408726534)};
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable is thrown unchanged. The RuntimeException return
      // type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
