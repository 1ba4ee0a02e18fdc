package welsara;

import java.util.UUID;

/** A Velocity command source as a {@link PlatformSender}: the sender's members point at the Velocity wrapper's own names. */
interface VelocitySender extends PlatformSender {
   String getSourceName();

   UUID getSourceUuid();

   /** The player's IP address, or null for the console. */
   String getIpAddress();

   /** Whether the player is still online (the console always is). */
   boolean isConnected();

   void sendLegacyMessage(String message);

   void sendJsonMessage(String json);

   void sendPluginMessage(String channel, byte[] data);

   void disconnect(String message);

   /** Runs a command as this sender. */
   void sendCommand(String command);

   @Override
   default String getName() {
      return this.getSourceName();
   }

   @Override
   default String getUuid() {
      return this.getSourceUuid().toString();
   }

   @Override
   default String getAddress() {
      return this.getIpAddress();
   }

   @Override
   default void sendMessage(String message) {
      this.sendLegacyMessage(message);
   }

   @Override
   default void send(String channel, byte[] message) {
      this.sendPluginMessage(channel, message);
   }

   @Override
   default void sendJson(String json) {
      this.sendJsonMessage(json);
   }

   @Override
   default boolean isOnline() {
      return this.isConnected();
   }
}
