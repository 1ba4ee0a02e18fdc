/*
 * Adapts a Velocity CommandSource to the plugin's VelocitySender interface. It holds the source
 * only through a WeakReference, so the wrapper never keeps a disconnected player alive. Player
 * status and the name are fixed at construction. The IP address, UUID and UUID string are resolved
 * on first request and cached in fields. Each operation re-reads the reference first and does
 * nothing, or returns null or false, once the source has been collected. Player-only actions such
 * as disconnecting, server lookup and plugin messages are skipped for the console.
 */
package welsara;

import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ServerConnection;
import com.velocitypowered.api.proxy.messages.LegacyChannelIdentifier;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Optional;
import java.util.UUID;

import lombok.NonNull;

import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Platform(
   value = 2
)
class CommandSourceWrapper implements VelocitySender {
   private final VelocityPlugin plugin;
   /**
    * Weak so the wrapper never extends the source's lifetime; every read of it must allow for a
    * null result.
    */
   private final WeakReference sourceRef;
   private final String name;
   private final boolean isPlayer;
   /**
    * Starts at the nil UUID; getSourceUuid replaces it with the player's real UUID on the first
    * successful read, while a console keeps the nil value.
    */
   private UUID uniqueId = CommandSourceWrapper.DEFAULT_UUID;
   private String cachedUuidString;
   private String ipAddress;
   private static String[] messages;
   private static final void initMessages() {
      messages = new String[]{StringDecoder.decode("", 1343152694), StringDecoder.decode("", -1630244199), StringDecoder.decode("", -1463660462)};
   }

   static {
      initMessages();
   }

   @Override
   public void sendCommand(String command) {
      CommandSource source = (CommandSource)this.sourceRef.get();
      if (source != null) {
         // Runs asynchronously through the proxy's command manager, so this returns before the
         // command finishes.
         this.plugin.getProxy().getCommandManager().executeAsync(source, command);
      }

   }

   @Override
   public String getDisplayName() {
      return this.getSourceName();
   }

   @Override
   public Object getSource() {
      return this.sourceRef.get();
   }

   @Override
   @Nullable
   public String getIpAddress() {
      String ip = this.ipAddress;
      // A cached value skips the lookup. resolveIp gives null for every non-player, so for them
      // nothing is cached and the lookup repeats on each call.
      if (ip == null) {
         CommandSource source = (CommandSource)this.sourceRef.get();
         if (source != null) {
            ip = this.ipAddress = this.resolveIp(source);
         }
      }

      return ip;
   }

   @Override
   public String getSourceName() {
      return this.name;
   }

   @Override
   @Nullable
   public String getServerName() {
      CommandSource source = (CommandSource)this.sourceRef.get();
      if (source == null) {
         return null;
      } else {
         String serverName;
         // Console sources have no backend server, and a player between servers has no current
         // connection; both give null.
         if (this.isPlayer()) {
            Optional currentServer = ((Player)source).getCurrentServer();
            if (!currentServer.isPresent()) {
               return null;
            }

            ServerConnection connection = (ServerConnection)currentServer.get();
            serverName = connection.getServerInfo().getName();
         } else {
            serverName = null;
         }

         return serverName;
      }
   }

   @Override
   @NonNull
   public UUID getSourceUuid() {
      UUID id = this.uniqueId;
      // Only players are looked up, and only while the cached value is still the nil UUID, so
      // after the first hit this is a plain field read.
      if (id.equals(CommandSourceWrapper.DEFAULT_UUID) && this.isPlayer) {
         CommandSource source = (CommandSource)this.sourceRef.get();
         if (source != null) {
            UUID playerId = ((Player)source).getUniqueId();
            if (playerId != null) {
               id = playerId;
               this.uniqueId = playerId;
            }
         }
      }

      return id;
   }

   @Override
   public String getUuidString() {
      String uuidString = this.cachedUuidString;
      // The cache is rebuilt when it is empty or equals a stored marker string, forcing a fresh
      // conversion from getSourceUuid.
      if (uuidString == null || uuidString.equals(messages[1])) {
         uuidString = this.cachedUuidString = this.getSourceUuid().toString();
      }

      return uuidString;
   }

   @Override
   public boolean hasPermission(@Nullable String permission) {
      // A null permission is treated as no requirement and passes, even when the source is gone.
      if (permission == null) {
         return true;
      } else {
         CommandSource source = (CommandSource)this.sourceRef.get();
         return source != null ? source.hasPermission(permission) : false;
      }
   }

   @Override
   public boolean isConsole() {
      return !this.isPlayer;
   }

   @Override
   public boolean isConnected() {
      // For a live player this reports Velocity's isActive; otherwise the answer is only whether
      // the source is still reachable, so a console counts as connected until it is collected.
      if (this.isPlayer) {
         CommandSource source = (CommandSource)this.sourceRef.get();
         if (source != null) {
            return ((Player)source).isActive();
         }
      }

      return this.sourceRef.get() != null;
   }

   @Override
   public boolean isPlayer() {
      return this.isPlayer;
   }

   @Override
   public void disconnect(@NonNull String message) {
      // Null is rejected before anything else; for non-players the call then does nothing.
      if (message == null) {
         throw new NullPointerException(messages[2]);
      }
      CommandSource source = (CommandSource)this.sourceRef.get();
      if (source != null) {
         if (this.isPlayer()) {
            ((Player)source).disconnect(this.toComponent(message));
         }

      }
   }

   @Override
   public void sendJsonMessage(String json) {
      CommandSource source = (CommandSource)this.sourceRef.get();
      if (source != null) {
         // The string is parsed as Adventure's JSON component format.
         source.sendMessage(GsonComponentSerializer.gson().deserialize(json));
      }

   }

   @NotNull
   private final LegacyComponentSerializer getLegacySerializer() {
      // Built fresh on every call; besides legacy colour codes it accepts hex colours in the
      // repeated-character form that starts with x.
      return LegacyComponentSerializer.builder().useUnusualXRepeatedCharacterHexFormat().build();
   }

   @Override
   public void sendLegacyMessage(String message) {
      CommandSource source = (CommandSource)this.sourceRef.get();
      if (source != null) {
         source.sendMessage(this.toComponent(message));
      }

   }

   @NotNull
   private final TextComponent toComponent(String text) {
      return this.getLegacySerializer().deserialize(text);
   }

   @Override
   public void sendPluginMessage(String channel, byte[] data) {
      CommandSource source = (CommandSource)this.sourceRef.get();
      if (source != null) {
         if (this.isPlayer()) {
            ((Player)source).sendPluginMessage(new LegacyChannelIdentifier(channel), data);
         }

      }
   }

   public CommandSourceWrapper(VelocityPlugin plugin, CommandSource source) {
      this.plugin = plugin;
      this.sourceRef = new WeakReference(source);
      // Decided once here; later methods trust this flag when casting the source to Player.
      this.isPlayer = source instanceof Player;
      String displayName;
      if (this.isPlayer) {
         displayName = ((Player)source).getUsername();
      } else {
         // Non-player sources all share one fixed name.
         displayName = messages[0];
      }

      this.name = displayName;
   }

   private final String resolveIp(CommandSource source) {
      // Yields the textual host address of a player's remote socket; any other source, or a socket
      // without a resolved address, gives null.
      if (source instanceof Player) {
         InetSocketAddress address = ((Player)source).getRemoteAddress();
         if (address != null) {
            InetAddress inetAddress = address.getAddress();
            if (inetAddress != null) {
               return inetAddress.getHostAddress();
            }
         }
      }

      return null;
   }

   /** The UUID a player has until the proxy's is read: the nil UUID. */
   static final UUID DEFAULT_UUID = UuidConstantsKt.getNilUuid();
}
