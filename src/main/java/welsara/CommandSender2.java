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

   /** The player's UUID in its dashed form; the console's is the nil UUID. */
   String getUuid();

   /** {@link #getUuid()} under the name some callers use. */
   default String getUniqueId() {
      return this.getUuid();
   }

   /** The player's IP address, or null for the console or when it is not known. */
   String getAddress();

   /** The name the player is shown under in chat. */
   String getDisplayName();

   /** The platform's own sender object that this one wraps. */
   Object getSource();

   /** Whether the sender is a player (not the console). */
   default boolean isPlayer() {
      return !this.isConsole();
   }
}
