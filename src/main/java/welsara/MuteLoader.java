/*
 * Imports punishments from two tables, treating the first as bans and the second as mutes.
 * loadTable builds one query from a table name and its lowercase form, then runs it twice through
 * queryTable with two different prefixes, first flagged as actual and then not. queryTable turns
 * each row into a Punishment, skips actual rows whose UUID already has a ban in the session,
 * counts added bans, and registers each resolved name and UUID with AddIfAbsentTask. Errors inside
 * loadTable are passed to the error handler, so a failure on the ban table still lets the mute
 * table load.
 */
package welsara;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class MuteLoader extends DatabaseLoader {
   private static String[] strings;

   static {
      initStrings();
   }

   public MuteLoader(@NotNull PluginBridge bridge) {
      super(bridge, strings[26], null, 0, 0L, 28, null);
   }

   @Override
   public void loadEntries(@NotNull String instanceId, @NotNull Connection connection, @NotNull DatabaseSession manager, boolean synchronise) {
      // Bans are loaded before mutes, so the duplicate check for mutes can see bans already added
      // from the first table.
      this.loadTable(strings[0], BanType.BAN, connection, manager);
      this.loadTable(strings[1], BanType.MUTE, connection, manager);
   }

   private final void loadTable(String name, BanType type, Connection connection, DatabaseSession manager) {
      try {
         String id = StringsKt.lowercase(name, Locale.ENGLISH);
         // The query interleaves the lowercase id and the original name, and the trailing quote
         // closes the last quoted segment.
         String query = strings[2] + id + strings[3] + name + strings[4] + id + strings[5] + strings[6] + name + strings[7] + id + strings[8] + name + strings[9] + id + '\'';
         // The same query runs with two prefixes; only the first pass sets actual, which enables
         // the duplicate-ban check below.
         this.queryTable(connection, strings[10] + query, name, manager, type, true);
         this.queryTable(connection, strings[11] + query, name, manager, type, false);
      } catch (Exception e) {
         // Any Exception, including checked ones rethrown through sneakyThrow, is reported here
         // instead of aborting loadEntries.
         this.getErrorHandler().handleError(e);
      }
   }

   private final void queryTable(Connection connection, String query, String id, DatabaseSession manager, BanType type, boolean actual) {
      try {
         PreparedStatement pstr = connection.prepareStatement(query);
         AutoCloseable closeable = pstr;
         Throwable failure = null;

         try {
            ResultSet rs = pstr.executeQuery();
            AutoCloseable results = rs;
            Throwable resultsFailure = null;

            try {
               while (rs.next()) {
                  String name = rs.getString(strings[12]);
                  String uuid = NameResolver.INSTANCE.resolve(rs.getString(strings[13]));
                  String executor = rs.getString(strings[14]);
                  String reason = rs.getString(strings[15]);
                  String extra = rs.getString(strings[16]);
                  // extra is checked with Checks.require before it is lowercased.
                  Checks.require(extra, strings[17]);
                  String lowerExtra = extra.toLowerCase(Locale.ENGLISH);
                  String target = null;
                  // A row counts as silent when its lowercased extra column starts with
                  // strings[19] followed by the table name passed in as id.
                  boolean silent = StringsKt.startsWith$default((CharSequence)lowerExtra, (CharSequence)(strings[19] + id), false, 2, null);
                  if (silent) {
                     // For silent rows the resolved UUID moves into target, and uuid is replaced
                     // by a lookup on the row's name.
                     target = uuid;
                     uuid = lookupUuid(name);
                  }

                  long start = rs.getLong(strings[20]);
                  long end = rs.getLong(strings[21]);
                  // Negative end values are clamped to zero, so -5 becomes 0 while 0 and positive
                  // values pass through.
                  end = Math.max(end, 0L);
                  String origin = this.getConfig().getSettings().getServerName();
                  String source = ServerScope.sentinel.resolve(this.getConfig().getSettings().getKey(), origin, this.getBridge().getServer2());
                  // Only actual rows are checked, and any existing ban for the UUID blocks the row
                  // whether it came from the ban or the mute table.
                  if (actual && DatabaseSession.findBan$default(manager, uuid, null, null, null, false, false, 62, null) != null) {
                     this.getLogger().warning(strings[23] + id + strings[24] + uuid);
                  } else {
                     Checks.require(reason, strings[22]);
                     Punishment punishment = new Punishment(type, uuid, target, (CharSequence)reason, lookupUuid(executor), executor, source, origin, start, end, (byte)0, false, silent, actual, 0L, 19456, null);
                     manager.add(punishment);
                     // Only bans advance the counter; mutes are added without counting.
                     if (type == BanType.BAN) {
                        this.getCounter().incrementAndGet();
                     }
                  }

                  // Name registration runs even for rows skipped as duplicates, as long as a UUID
                  // was resolved.
                  if (uuid != null) {
                     PluginBridge bridge = this.getBridge();
                     Checks.require(name, strings[25]);
                     new AddIfAbsentTask(bridge, name, uuid, target).run();
                  }
               }
            } catch (Throwable thrown) {
               resultsFailure = thrown;
               throw thrown;
            } finally {
               AutoCloseHelper.close(results, resultsFailure);
            }
         } catch (Throwable thrown) {
            failure = thrown;
            throw thrown;
         } finally {
            AutoCloseHelper.close(closeable, failure);
         }
      } catch (Throwable thrown) {
         // Checked exceptions leave queryTable unchanged; loadTable catches them as Exception.
         throw sneakyThrow(thrown);
      }
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1854087558), StringDecoder.decode("", 684092413),
            StringDecoder.decode("", 1069667217),
            StringDecoder.decode("", 1569644165),
            StringDecoder.decode("", 1983069194), StringDecoder.decode("", 1250403025),
            StringDecoder.decode("", -970933114),
            StringDecoder.decode("", 313886967),
            StringDecoder.decode("", 1417928321),
            StringDecoder.decode("", 645974546),
            StringDecoder.decode("", 431268824),
            StringDecoder.decode("", 1402087320), StringDecoder.decode("", 293226441), StringDecoder.decode("", -1965626900),
            StringDecoder.decode("", 719970061),
            StringDecoder.decode("", -1560877152),
            StringDecoder.decode("", 228274814),
            StringDecoder.decode("", 1297171736), StringDecoder.decode("", -48737503), StringDecoder.decode("", -210627886),
            StringDecoder.decode("", -315662316), StringDecoder.decode("", 205515084),
            StringDecoder.decode("", -1548266201),
            StringDecoder.decode("", -49981099), StringDecoder.decode("", -1111704869),
            StringDecoder.decode("", 958675955),
            StringDecoder.decode("", 1478227941)};
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
