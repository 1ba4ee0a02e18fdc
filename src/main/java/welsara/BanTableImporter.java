/*
 * Copies ban records from a JDBC connection into a DatabaseSession. loadFromDatabase runs one
 * query made from strings[1], the table prefix and strings[2]. It turns each row into a BAN
 * Punishment keyed by the normalized player value and adds it only when the session holds no
 * matching ban. When history is requested, a second query reads rows keyed by address and passes
 * each to addPunishment. Every SQL fragment and column label is read from the static strings table
 * by index.
 */
package welsara;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.jetbrains.annotations.NotNull;

public final class BanTableImporter extends DatabaseImporter {
   /**
    * Filled once by initStrings during class initialization, before the constructor or accepts can
    * index it, so the order of its entries fixes the meaning of every index used below.
    */
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public boolean accepts(@NotNull String name) {
      // The superclass rule is asked first, so TextHelper.matches against strings[0] runs only
      // when the superclass declines.
      return super.accepts(name) || TextHelper.matches(name, strings[0], true);
   }

   @Override
   public void loadFromDatabase(@NotNull String tableName, @NotNull Connection connection, @NotNull DatabaseSession session, boolean includeHistory) {
      try {
         PreparedStatement preparedStatement = connection.prepareStatement(strings[1] + this.getTablePrefix() + strings[2]);
         Throwable throwable = null;
         try {
            // When execute returns false there is no result set, so the ban rows are skipped, but
            // the history step below still runs.
            if (preparedStatement.execute()) {
               ResultSet resultSet = preparedStatement.getResultSet();
               Throwable throwable2 = null;
               try {
                  while (resultSet.next()) {
                     String player = resultSet.getString(strings[4]);
                     String executor = resultSet.getString(strings[5]);
                     String reason = resultSet.getString(strings[6]);
                     // Stored values are read as seconds and scaled to milliseconds, so 1600000000
                     // becomes 1600000000000.
                     long start = resultSet.getLong(strings[7]) * 1000L;
                     long end = resultSet.getLong(strings[8]) * 1000L;
                     String uuid = this.normalize(player);
                     Punishment punishment = new Punishment(BanType.BAN, uuid, null, reason, this.normalize(executor), executor, strings[10], null, start, end, (byte) 0, false, false, false, 0L, 31744, null);
                     // The session is searched by uuid alone. Only a miss adds the punishment and
                     // increments the counter, so the counter tracks bans added, not rows read. A
                     // hit logs strings[11] followed by the raw player value.
                     if (DatabaseSession.findBan$default(session, uuid, null, null, null, false, false, 62, null) == null) {
                        session.add(punishment);
                        this.getCounter().incrementAndGet();
                     } else {
                        this.getLogger().warning(strings[11] + player);
                     }
                     // This runs for every row with a non-null uuid, including rows skipped as
                     // duplicates.
                     if (uuid != null) {
                        new AddIfAbsentTask(this.getBridge(), player, uuid, strings[13]).run();
                     }
                  }
               }
               catch (Throwable throwable3) {
                  // The failure is recorded so closeFinally knows the block ended abnormally when
                  // it closes the result set, and then it is rethrown unchanged.
                  throwable2 = throwable3;
                  throw throwable3;
               }
               finally {
                  AutoCloseHelper.closeFinally(resultSet, throwable2);
               }
            }
            // Optionally import the punishment history as well
            if (includeHistory) {
               this.getLogger().info(strings[14]);
               PreparedStatement preparedStatement2 = connection.prepareStatement(strings[15] + this.getTablePrefix() + strings[16]);
               Throwable throwable4 = null;
               try {
                  if (preparedStatement2.execute()) {
                     ResultSet resultSet = preparedStatement2.getResultSet();
                     Throwable throwable5 = null;
                     try {
                        while (resultSet.next()) {
                           String address = resultSet.getString(strings[18]);
                           String executor = resultSet.getString(strings[19]);
                           String reason = resultSet.getString(strings[20]);
                           long l = resultSet.getLong(strings[21]);
                           long start = l * 1000L;
                           long end = resultSet.getLong(strings[22]);
                           // History rows have a null uuid and the row's address, with both times
                           // scaled from seconds to milliseconds. No findBan check is made here;
                           // the counter and isEnforcing go to addPunishment.
                           this.addPunishment(session, new Punishment(BanType.BAN, null, address, reason, this.normalize(executor), executor, strings[23], null, start, end * 1000L, (byte) 0, false, true, false, 0L, 27648, null), this.getCounter(), this.isEnforcing());
                        }
                     }
                     catch (Throwable throwable6) {
                        throwable5 = throwable6;
                        throw throwable6;
                     }
                     finally {
                        AutoCloseHelper.closeFinally(resultSet, throwable5);
                     }
                  }
               }
               catch (Throwable throwable7) {
                  throwable4 = throwable7;
                  throw throwable7;
               }
               finally {
                  AutoCloseHelper.closeFinally(preparedStatement2, throwable4);
               }
            }
         }
         catch (Throwable throwable8) {
            throwable = throwable8;
            throw throwable8;
         }
         finally {
            AutoCloseHelper.closeFinally(preparedStatement, throwable);
         }
      }
      catch (Throwable undeclared) {
         // Any failure, including a checked SQLException, leaves through sneakyThrow, so callers
         // get the original throwable although the signature declares none.
         throw sneakyThrow(undeclared);
      }
   }

   public BanTableImporter(@NotNull PluginBridge plugin) {
      // strings is already filled here because static initialization finishes before any
      // constructor runs.
      super(plugin, strings[24], strings[25], 0, 0L, 24, null);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 438111204),
            StringDecoder.decode("", -1089021090), StringDecoder.decode("", 223474866), StringDecoder.decode("", -1129240571),
            StringDecoder.decode("", -826600066),
            StringDecoder.decode("", -792007193),
            StringDecoder.decode("", -901822286),
            StringDecoder.decode("", 1127091735),
            StringDecoder.decode("", -418275859),
            StringDecoder.decode("", -1551849945), StringDecoder.decode("", -1080261741),
            StringDecoder.decode("", 34229034), StringDecoder.decode("", -1734590031), StringDecoder.decode("", -38831230),
            StringDecoder.decode("", -1287634716),
            StringDecoder.decode("", -1692940226), StringDecoder.decode("", -752895404),
            StringDecoder.decode("", 1093989550), StringDecoder.decode("", 2120113104),
            StringDecoder.decode("", 1159998423),
            StringDecoder.decode("", -1206627685),
            StringDecoder.decode("", -2142100029),
            StringDecoder.decode("", -749986837),
            StringDecoder.decode("", -1387822059),
            StringDecoder.decode("", 1109878845),
            StringDecoder.decode("", -2111372995)};
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable is thrown unchanged. The RuntimeException return
      // type lets callers write throw sneakyThrow(...) to end a block.
      throw (T) thrown;
   }
}
