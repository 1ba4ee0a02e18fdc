package welsara;

import java.util.List;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.config.ServerInfo;

/** BungeeCord debug task: times the ban check of many made-up connects to a server and reports it to the sender. */
final class SpamJoinTask implements Runnable {
   protected final ServerConnectListener listener;
   protected final ServerInfo target;
   protected final CommandSender sender;
   protected final List players;
   protected final int repeats;

   /** {@code players} are the command senders the made-up players stand for; one is picked at random per connect. */
   SpamJoinTask(ServerConnectListener listener, ServerInfo target, CommandSender sender, List players, int repeats) {
      this.listener = listener;
      this.target = target;
      this.sender = sender;
      this.players = players;
      this.repeats = repeats;
   }

   @Override
   public final void run() {
      new ServerConnectTask(this, this.repeats, this.players, new XorShiftRandom(), this.listener, this.target, this.sender).run();
   }
}
