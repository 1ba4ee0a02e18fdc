/*
 * Imports history entries by reading every row of the loader's table and, for each row, running a
 * second parameterised query against the same table to fetch a name keyed by one of the row's
 * integer columns. Each matched row becomes an entry in the session through addEntry$default,
 * carrying that name, the outer row's IP and its start and end times converted to epoch
 * milliseconds in the configured timezone. Statements and result sets are nested so each is closed
 * through AutoCloseHelper in its own finally, innermost first. Checked exceptions escape
 * loadEntries unchanged through sneakyThrow.
 */
package welsara;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class HistoryLoader extends DatabaseLoader {
   /**
    * Filled once by the static initializer before any constructor runs, so the constructor and
    * queries can index it safely; positions 0 to 12 are used.
    */
   private static String[] strings;

   static {
      initStrings();
   }

   public HistoryLoader(@NotNull PluginBridge bridge) {
      super(bridge, strings[11], strings[12], 0, 0L, 24, null);
   }

   @Override
   public void loadEntries(@NotNull String instanceId, @NotNull Connection connection, @NotNull DatabaseSession manager, boolean synchronise) {
      try {
         // The query text wraps getTableName(), so the table comes from state held by
         // DatabaseLoader.
         PreparedStatement pstr = connection.prepareStatement(strings[0] + this.getTableName() + strings[1]);
         AutoCloseable closeable = pstr;
         Throwable failure = null;

         try {
            // execute() is true only when the first result is a ResultSet; otherwise nothing is
            // loaded and the statement is just closed.
            if (pstr.execute()) {
               Checks.require(pstr, strings[2]);
               ResultSet rs = pstr.getResultSet();
               AutoCloseable results = rs;
               Throwable resultsFailure = null;

               try {
                  while (rs.next()) {
                     // A fresh lookup statement is prepared for every outer row, so N rows cost N
                     // extra queries, each closed before the next row.
                     PreparedStatement info = connection.prepareStatement(strings[3] + this.getTableName() + strings[4]);
                     AutoCloseable infoCloseable = info;
                     Throwable infoFailure = null;

                     try {
                        // Parameter 1 takes the outer row's integer column, linking the lookup to
                        // that row.
                        info.setInt(1, rs.getInt(strings[5]));
                        info.execute();
                        Checks.require(info, strings[6]);
                        ResultSet infoSet = info.getResultSet();
                        // Rows whose lookup returns nothing are skipped without an entry.
                        if (infoSet != null && infoSet.next()) {
                           String name = infoSet.getString(strings[7]);
                           String ip = rs.getString(strings[8]);
                           // Both times are parsed with the configured timezone and reduced to
                           // milliseconds with getTime().
                           long start = this.getTimeParser().getTimestamp(rs, strings[9], false, this.getConfig().getSettings().getTimezone()).getTime();
                           long end = this.getTimeParser().getTimestamp(rs, strings[10], false, this.getConfig().getSettings().getTimezone()).getTime();
                           DatabaseLoader.addEntry$default(this, manager, name, ip, start, end, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 1984, (Object)null);
                        }
                     } catch (Throwable thrown) {
                        // The failure is recorded so the finally block can tell AutoCloseHelper
                        // whether the body already threw.
                        infoFailure = thrown;
                        throw thrown;
                     } finally {
                        AutoCloseHelper.close(infoCloseable, infoFailure);
                     }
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
      } catch (Throwable thrown) {
         // sneakyThrow never returns; the throw only satisfies the compiler, and the original
         // exception propagates as is.
         throw sneakyThrow(thrown);
      }
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1381002140),
            StringDecoder.decode("", 877457346), StringDecoder.decode("", -826635766),
            StringDecoder.decode("", 957314984),
            StringDecoder.decode("", -878617105), StringDecoder.decode("", -1112164208),
            StringDecoder.decode("", 1374511572), StringDecoder.decode("", -989630482),
            StringDecoder.decode("", 798120153),
            StringDecoder.decode("", 42347595),
            StringDecoder.decode("", -672072835),
            StringDecoder.decode("", -663340927),
            StringDecoder.decode("", 1279320272)};
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the same throwable object is thrown without wrapping.
      throw (T) thrown;
   }
}
