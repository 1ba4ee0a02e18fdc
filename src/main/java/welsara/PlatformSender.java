package welsara;

import java.util.UUID;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.Connection;
import net.md_5.bungee.chat.ComponentSerializer;

/** A platform's command sender (console or player) as the plugin sees it. */
interface PlatformSender {
   PlatformSender[] EMPTY = new PlatformSender[0];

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

   /** Sends a chat component given as its JSON text; this default shows the component's text with colour codes. */
   default void sendJson(String json) {
      this.sendMessage(TextComponent.toLegacyText(ComponentSerializer.parse(json)));
   }

   /** The console's UUID: the nil UUID. */
   UUID CONSOLE = UuidConstantsKt.getNilUuid();

   /** {@link #getUuid()} under the name some callers use. */
   default String getUuidString() {
      return this.getUuid();
   }

   /** The name of the server of the network the player is on, when a proxy knows it; null elsewhere. */
   default String getServerName() {
      return null;
   }

   /** What a record of the player keeps besides name and UUID: the IP address. */
   default String getExtra() {
      return this.getAddress();
   }

   /** Whether the sender is still connected; a sender the platform cannot tell about counts as connected. */
   default boolean isOnline() {
      Object source = this.getSource();
      return !(source instanceof Connection) || ((Connection) source).isConnected();
   }

   /** The id the plugin keeps a player's data under: the UUID. */
   default String getPlayerId() {
      return this.getUuid();
   }
}
