/*
 * Imports punishments from two fixed queries. The first query's rows each become an entry through
 * addEntry$default, with start and end converted from seconds to milliseconds. When synchronise is
 * set, a second query runs after the first statement is closed, and each row becomes a BAN
 * Punishment timestamped with the session's time, added through addPunishment with the loader's
 * counter and flags, and, when its name resolves to a UUID, registered with AddIfAbsentTask. Every
 * statement and result set is closed through AutoCloseHelper in its own finally, innermost first,
 * and checked exceptions escape through sneakyThrow.
 */
package welsara;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class PunishmentLoader extends DatabaseLoader {
   private static String[] strings;

   static {
      initStrings();
   }

   public PunishmentLoader(@NotNull PluginBridge bridge) {
      super(bridge, strings[16], null, 0, 0L, 28, null);
   }

   @Override
   public void loadEntries(@NotNull String instanceId, @NotNull Connection connection, @NotNull DatabaseSession manager, boolean synchronise) {
      try {
         PreparedStatement pstr = connection.prepareStatement(strings[0]);
         AutoCloseable closeable = pstr;
         Throwable failure = null;

         try {
            // execute() is true only when a ResultSet comes back; otherwise no entries are added
            // but the sync step can still run.
            if (pstr.execute()) {
               Checks.require(pstr, strings[1]);
               ResultSet rs = pstr.getResultSet();
               AutoCloseable results = rs;
               Throwable resultsFailure = null;

               try {
                  while (rs.next()) {
                     String victim = rs.getString(strings[2]);
                     String ip = rs.getString(strings[3]);
                     String reason = rs.getString(strings[4]);
                     long start = rs.getLong(strings[5]);
                     long end = rs.getLong(strings[6]);
                     // Stored times are in seconds, so both are multiplied by 1000: a start of 60
                     // becomes 60000, and 0 stays 0.
                     DatabaseLoader.addEntry$default(this, manager, victim, ip, start * 1000L, end * 1000L, reason, (String)null, (String)null, (String)null, (String)null, (String)null, 1984, (Object)null);
                  }
               } catch (Throwable thrown) {
                  resultsFailure = thrown;
                  throw thrown;
               } finally {
                  AutoCloseHelper.close(results, resultsFailure);
               }
            }
         } catch (Throwable thrown) {
            failure = thrown;
            throw thrown;
         } finally {
            AutoCloseHelper.close(closeable, failure);
         }

         // The sync query runs only after the first statement and its results have been closed.
         if (synchronise) {
            // The time is read once, so every synced row gets the same start time.
            long time = manager.getTime();
            PreparedStatement syncStatement = connection.prepareStatement(strings[7]);
            AutoCloseable syncCloseable = syncStatement;
            Throwable syncFailure = null;

            try {
               if (syncStatement.execute()) {
                  Checks.require(syncStatement, strings[8]);
                  ResultSet syncResults = syncStatement.getResultSet();
                  AutoCloseable syncResultsCloseable = syncResults;
                  Throwable syncResultsFailure = null;

                  try {
                     while (syncResults.next()) {
                        String name = syncResults.getString(strings[9]);
                        String ip = syncResults.getString(strings[10]);
                        // End is passed as -1 for every synced row, unlike the stored end used for
                        // first-query rows.
                        long end = -1L;
                        String executor = strings[11];
                        String uuid = lookupUuid(name);
                        // The row's IP sits in the slot that MuteLoader fills with target, and the
                        // counter and flags are handed to addPunishment rather than updated here.
                        this.addPunishment(manager, new Punishment(BanType.BAN, uuid, ip, (CharSequence)strings[12], lookupUuid(executor), executor, strings[13], null, time, end, (byte)0, false, true, false, 0L, 27648, null), getCounter(), getFlags());
                        // A name that resolves to no UUID still yields a punishment but is not
                        // registered.
                        if (uuid != null) {
                           PluginBridge bridge = getBridge();
                           Checks.require(name, strings[14]);
                           // strings[15] fills the slot that MuteLoader fills with the displaced
                           // UUID.
                           new AddIfAbsentTask(bridge, name, uuid, strings[15]).run();
                        }
                     }
                  } catch (Throwable thrown) {
                     syncResultsFailure = thrown;
                     throw thrown;
                  } finally {
                     AutoCloseHelper.close(syncResultsCloseable, syncResultsFailure);
                  }
               }
            } catch (Throwable thrown) {
               syncFailure = thrown;
               throw thrown;
            } finally {
               AutoCloseHelper.close(syncCloseable, syncFailure);
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions from either query leave loadEntries unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1125197842), StringDecoder.decode("", 1086081720), StringDecoder.decode("", 1578986533),
            StringDecoder.decode("", -476656066),
            StringDecoder.decode("", 466398626), StringDecoder.decode("", -1403532150),
            StringDecoder.decode("", 1429498679),
            StringDecoder.decode("", -2046929552), StringDecoder.decode("", -1070734468), StringDecoder.decode("", 252307790),
            StringDecoder.decode("", -1485904924),
            StringDecoder.decode("", 873971191),
            StringDecoder.decode("", 1505851408), StringDecoder.decode("", 1898255070), StringDecoder.decode("", -462468184),
            StringDecoder.decode("", -427698547), StringDecoder.decode("", 35281894)};
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
