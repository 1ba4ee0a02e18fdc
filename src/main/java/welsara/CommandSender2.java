package welsara;

/** A platform's command sender (console or player) as the plugin sees it. */
interface CommandSender2 {
   CommandSender2[] EMPTY = new CommandSender2[0];

   String getName();

   boolean isConsole();

   boolean hasPermission(String permission);

   void sendMessage(String message);

   /** Sends a plugin message on a channel; only players can get one. */
   void send(String channel, byte[] message);
}
