/*
 * Generates count random BAN records and writes them to the session, reporting progress to the
 * sink. It first appends count random UUIDs to ids. It then builds one Punishment per id into
 * entries, using the chance percentages. Finally it inserts them all with debug output muted and
 * reports the elapsed time.
 */
package welsara;

import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

final class FakeDataGenerator extends Action implements Consumer {
   protected final ListTask sink;
   protected final int count;
   protected final List ids;
   protected final XorShiftRandom random;
   protected final int offlineChance;
   protected final int banChance;
   protected final int permanentChance;
   protected final int expiredChance;
   protected final List entries;
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public Object apply(Object viewer) {
      this.generateEntries((DatabaseSession)viewer);
      return EmptyMarker.instance;
   }

   public final void generateEntries(@NotNull DatabaseSession manager) {
      // When the session is unavailable, only the notice is sent and nothing is generated or
      // inserted.
      if (manager.isUnavailable()) {
         CommandUtils.sendMessage(this.sink, Message.UNAVAILABLE);
         return;
      }

      int total = this.count;
      for (int i = 0; i < total; ++i) {
         this.ids.add(new UUID(this.random.nextLong(), this.random.nextLong()).toString());
      }

      CommandUtils.sendMessage(this.sink, CharUtils.colorize(ChatStyle.TEXT, strings[0]));
      long t1 = manager.now();
      int entryCount = this.count;

      // Ids are read from index 0, so the UUIDs just added are the ones used only when the ids
      // list starts empty.
      for (int i = 0; i < entryCount; ++i) {
         String uuid = (String)this.ids.get(i);
         // Each chance is a percentage: nextInt(100) yields 0 to 99, so a chance of 25 is true for
         // 25 of those values and a chance of 0 is never true.
         boolean offline = this.random.nextInt(100) < this.offlineChance;
         boolean banned = this.random.nextInt(100) < this.banChance;
         // Because of short-circuiting, this extra draw happens only for banned entries with a
         // positive chance, which shifts the values of all later draws.
         boolean perm = banned && this.permanentChance > 0 && this.random.nextInt(100) < this.permanentChance;
         boolean expired = this.random.nextInt(100) < this.expiredChance;
         boolean active = !expired;
         long date;
         if (offline) {
            date = 0L;
         } else {
            // Future dates run from t1 + 300000000 to t1 + 1299999999, for example t1 + 800000000
            // when nextInt returns 500000000; an expired entry instead gets a date up to 9999999
            // before t1.
            date = t1 + 300000000 + this.random.nextInt(1000000000);
            if (expired) {
               date = t1 - this.random.nextInt(10000000);
            }
         }

         // Octets fall between 2 and 253 inclusive, because nextInt(252) gives 0 to 251.
         int ip4 = this.random.nextInt(252) + 2;
         int ip5 = this.random.nextInt(252) + 2;
         int ip6 = this.random.nextInt(252) + 2;
         String ip3 = String.valueOf(this.random.nextInt(252) + 2);
         // perm already implies banned; such entries get strings[1] in place of the last octet.
         if (banned && perm) {
            ip3 = strings[1];
         }

         String ipStr = new StringBuilder().append(ip4).append('.').append(ip5).append('.').append(ip6).append('.').append(ip3).toString();
         Punishment entry = new Punishment(BanType.BAN, uuid, ipStr, (CharSequence)strings[2], strings[3], strings[4], strings[5], strings[6], t1, date, (byte)0, false, banned, active, 0L, 17408, null);
         this.entries.add(entry);
      }

      CommandUtils.sendMessage(this.sink, CharUtils.colorize(ChatStyle.TEXT, strings[7]));
      // Debug output is switched off while the entries are inserted
      byte debugLevel = manager.getConfig().getDebugLevel();
      manager.getConfig().setDebugLevel((byte)0);

      for (Punishment p : (Iterable<Punishment>)this.entries) {
         manager.addPunishment(p);
      }

      manager.getConfig().setDebugLevel(debugLevel);
      long t2 = manager.now();
      // The elapsed time covers both generation and insertion, because t1 was taken before the
      // records were built.
      CommandUtils.sendMessage(this.sink, CharUtils.colorize(ChatStyle.TEXT, strings[8]) + (t2 - t1) + strings[9]);
   }

   FakeDataGenerator(ListTask sink, int count, List ids, XorShiftRandom random, int offlineChance, int banChance, int permanentChance, int expiredChance, List entries) {
      super(1);
      this.sink = sink;
      this.count = count;
      this.ids = ids;
      this.random = random;
      this.offlineChance = offlineChance;
      this.banChance = banChance;
      this.permanentChance = permanentChance;
      this.expiredChance = expiredChance;
      this.entries = entries;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1741024816), StringDecoder.decode("", -1853112165), StringDecoder.decode("", 473674459), StringDecoder.decode("", 1699934166), StringDecoder.decode("", 113270023), StringDecoder.decode("", -1994379777), StringDecoder.decode("", -856130858), StringDecoder.decode("", -1630594888), StringDecoder.decode("", 1300482854), StringDecoder.decode("", 629203240)};
   }
}
