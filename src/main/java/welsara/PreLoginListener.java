package welsara;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.jetbrains.annotations.NotNull;

public final class PreLoginListener implements EventListener2 {
   private final HostInfo database;
   private final Config plugin;
   private final BatchWriter sessions;
   private final PluginBridge container;
   private static String[] strings;

   static {
      initStrings();
   }

   public final HostInfo getDatabase() {
      return this.database;
   }

   public final Config getPlugin() {
      return this.plugin;
   }

   public final BatchWriter getSessions() {
      return this.sessions;
   }

   @EventHandler(
      priority = EventPriority.LOW
   )
   public final void onPreLogin(@NotNull AsyncPlayerPreLoginEvent event) {
      if (this.plugin.isActive((byte)1)) {
         long start = System.nanoTime();
         runLogin(this, event);
         double time = (double)(System.nanoTime() - start) / 1000.0D / 1000.0D;
         this.getPlugin().debug((Object)(strings[0] + NumberFormatter.formatCompact(time) + strings[1]));
      } else {
         this.handleLogin(event);
      }

   }

   private final void handleTimed(AsyncPlayerPreLoginEvent event) {
      long start = System.nanoTime();
      runLogin(this, event);
      double time = (double)(System.nanoTime() - start) / 1000.0D / 1000.0D;
      this.getPlugin().debug((Object)(strings[2] + NumberFormatter.formatCompact(time) + strings[3]));
   }

   private final void handleLogin(AsyncPlayerPreLoginEvent event) {
      if (event.getLoginResult() == AsyncPlayerPreLoginEvent.Result.ALLOWED) {
         if (!this.container.isConnected() && !this.container.isPaused()) {
            this.container.getLogger().severe(strings[4] + event.getClass().getSimpleName() + strings[5]);
            if (this.plugin.isDebug()) {
               this.container.getLogger().severe(strings[6]);
            }

         } else {
            this.database.loginHandler.handle(event);
         }
      }
   }

   public PreLoginListener(@NotNull PluginBridge container) {
      this.container = container;
      this.database = (HostInfo)this.container.getPlugin(HostInfo.class);
      this.plugin = (Config)this.container.getPlugin(Config.class);
      this.sessions = (BatchWriter)this.container.getPlugin(BatchWriter.class);
   }

   public static final void runLogin(PreLoginListener listener, AsyncPlayerPreLoginEvent event) {
      listener.handleLogin(event);
   }

   private static final void initStrings() {
      String[] values = new String[7];
      values[0] = StringDecoder.decode("", 1368036321);
      values[1] = StringDecoder.decode("", 1417624914);
      values[2] = StringDecoder.decode("", 2113747103);
      values[3] = StringDecoder.decode("", -956614929);
      values[4] = StringDecoder.decode("", 844953037);
      values[5] = StringDecoder.decode("", 1843516285);
      values[6] = StringDecoder.decode("", -294702796);
      strings = values;
   }
}
