package welsara;

import java.util.Iterator;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerConnectEvent;

final class ServerConnectTask implements Runnable {
   protected final SpamJoinTask plugin;
   protected final int repeats;
   protected final List players;
   protected final XorShiftRandom random;
   protected final ServerConnectListener bus;
   protected final ServerInfo target;
   protected final CommandSender sender;
   private static String[] strings;

   static {
      initStrings();
   }

   ServerConnectTask(SpamJoinTask plugin, int repeats, List players, XorShiftRandom random, ServerConnectListener bus, ServerInfo target, CommandSender sender) {
      this.plugin = plugin;
      this.repeats = repeats;
      this.players = players;
      this.random = random;
      this.bus = bus;
      this.target = target;
      this.sender = sender;
   }

   // Fires a connect event for a random player per repeat and reports the elapsed time.
   @Override
   public final void run() {
      long start = System.nanoTime();
      Iterator iterator = new IntRange(1, this.repeats).iterator();
      while (iterator.hasNext()) {
         ((IntProgressionIterator) iterator).nextInt();
         CommandSender player = (CommandSender) this.players.get(this.random.nextInt(this.players.size()));
         this.bus.onServerConnect(new ServerConnectEvent(new FakePlayer(player, this), (ServerInfo) this.target));
      }

      long elapsed = System.nanoTime() - start;
      this.sender.sendMessage(MessageColors.primary + strings[0] + ChatColor.GOLD + NumberFormatter.formatDecimal(elapsed / 1000.0 / 1000.0) + ' ' + MessageColors.primary + strings[1] + this.repeats + strings[2]);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -162605019),
              StringDecoder.decode("", -457653456),
              StringDecoder.decode("", 42974620)};
   }
}
