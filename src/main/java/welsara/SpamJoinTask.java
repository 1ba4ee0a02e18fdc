package welsara;

import java.util.ArrayList;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;

import org.jetbrains.annotations.NotNull;

/**
 * The connect benchmark on BungeeCord: {@code args[1]} connects to the server named {@code args[2]}, each by an online
 * player under a random address ({@link FakePlayer}), handed to the plugin's registered connect listener; the sender
 * gets the time they took ({@link ServerConnectTask}).
 */
final class SpamJoinTask extends BaseTask {
   private final String[] args;

   @Override
   public void run() {
      ServerConnectListener bus = null;
      for (EventListener listener : ((CoreBridge) this.plugin).core().listeners) {
         if (listener instanceof ServerConnectListener) {
            bus = (ServerConnectListener) listener;
         }
      }

      ProxyServer proxy = ProxyServer.getInstance();
      new ServerConnectTask(this, Integer.parseInt(this.args[1]), new ArrayList(proxy.getPlayers()), new XorShiftRandom(0L, 1, null), bus, proxy.getServerInfo(this.args[2]), (CommandSender) this.getSender().getSource()).run();
   }

   SpamJoinTask(@NotNull String[] args, @NotNull PluginBridge plugin) {
      super(plugin);
      this.args = args;
   }
}
