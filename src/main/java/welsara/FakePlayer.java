package welsara;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.md_5.bungee.api.Callback;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ServerConnectRequest;
import net.md_5.bungee.api.ServerLink;
import net.md_5.bungee.api.SkinConfiguration;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.dialog.Dialog;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.score.Scoreboard;

/**
 * A made-up player for the connect benchmark ({@link ServerConnectTask}): its name, messages and permissions are those
 * of a command sender, its UUID is the offline one of that name and its address a random IPv4 one. It is on no server;
 * what only a real connection can do is not supported.
 */
final class FakePlayer implements ProxiedPlayer {
   private final CommandSender sender;
   private final UUID uniqueId;
   private final InetSocketAddress address;
   private String displayName;
   private boolean connected = true;

   FakePlayer(CommandSender sender, ServerConnectTask task) {
      this.sender = sender;
      this.displayName = sender.getName();
      this.uniqueId = UUID.fromString(UuidUtils.toUuid(sender.getName()));
      byte[] ip = new byte[4];
      for (int index = 0; index < ip.length; index++) {
         ip[index] = (byte) (1 + task.random.nextInt(254));
      }

      try {
         this.address = new InetSocketAddress(InetAddress.getByAddress(ip), 25565);
      } catch (UnknownHostException e) {
         throw new IllegalStateException(e);
      }
   }

   private static UnsupportedOperationException unsupported() {
      return new UnsupportedOperationException();
   }

   @Override
   public String getName() {
      return this.sender.getName();
   }

   @Override
   public String getDisplayName() {
      return this.displayName;
   }

   @Override
   public void setDisplayName(String name) {
      this.displayName = name;
   }

   @Override
   public UUID getUniqueId() {
      return this.uniqueId;
   }

   @Override
   public String getUUID() {
      return this.uniqueId.toString().replace("-", "");
   }

   @Override
   public InetSocketAddress getAddress() {
      return this.address;
   }

   @Override
   public SocketAddress getSocketAddress() {
      return this.address;
   }

   @Override
   public boolean isConnected() {
      return this.connected;
   }

   @Override
   public void disconnect(String reason) {
      this.connected = false;
   }

   @Override
   public void disconnect(BaseComponent... reason) {
      this.connected = false;
   }

   @Override
   public void disconnect(BaseComponent reason) {
      this.connected = false;
   }

   @Override
   public Server getServer() {
      return null;
   }

   @Override
   public void sendMessage(String message) {
      this.sender.sendMessage(message);
   }

   @Override
   public void sendMessages(String... messages) {
      this.sender.sendMessages(messages);
   }

   @Override
   public void sendMessage(BaseComponent... message) {
      this.sender.sendMessage(message);
   }

   @Override
   public void sendMessage(BaseComponent message) {
      this.sender.sendMessage(message);
   }

   @Override
   public void sendMessage(ChatMessageType position, BaseComponent... message) {
      this.sender.sendMessage(message);
   }

   @Override
   public void sendMessage(ChatMessageType position, BaseComponent message) {
      this.sender.sendMessage(message);
   }

   @Override
   public void sendMessage(UUID from, BaseComponent... message) {
      this.sender.sendMessage(message);
   }

   @Override
   public void sendMessage(UUID from, BaseComponent message) {
      this.sender.sendMessage(message);
   }

   @Override
   public Collection<String> getGroups() {
      return this.sender.getGroups();
   }

   @Override
   public void addGroups(String... groups) {
      this.sender.addGroups(groups);
   }

   @Override
   public void removeGroups(String... groups) {
      this.sender.removeGroups(groups);
   }

   @Override
   public boolean hasPermission(String permission) {
      return this.sender.hasPermission(permission);
   }

   @Override
   public void setPermission(String permission, boolean value) {
      this.sender.setPermission(permission, value);
   }

   @Override
   public Collection<String> getPermissions() {
      return this.sender.getPermissions();
   }

   @Override
   public void connect(ServerInfo target) {
      throw unsupported();
   }

   @Override
   public void connect(ServerInfo target, ServerConnectEvent.Reason reason) {
      throw unsupported();
   }

   @Override
   public void connect(ServerInfo target, Callback<Boolean> callback) {
      throw unsupported();
   }

   @Override
   public void connect(ServerInfo target, Callback<Boolean> callback, ServerConnectEvent.Reason reason) {
      throw unsupported();
   }

   @Override
   public void connect(ServerConnectRequest request) {
      throw unsupported();
   }

   @Override
   public int getPing() {
      throw unsupported();
   }

   @Override
   public void sendData(String channel, byte[] data) {
      throw unsupported();
   }

   @Override
   public PendingConnection getPendingConnection() {
      throw unsupported();
   }

   @Override
   public void chat(String message) {
      throw unsupported();
   }

   @Override
   public ServerInfo getReconnectServer() {
      throw unsupported();
   }

   @Override
   public void setReconnectServer(ServerInfo server) {
      throw unsupported();
   }

   @Override
   public Locale getLocale() {
      throw unsupported();
   }

   @Override
   public byte getViewDistance() {
      throw unsupported();
   }

   @Override
   public ProxiedPlayer.ChatMode getChatMode() {
      throw unsupported();
   }

   @Override
   public boolean hasChatColors() {
      throw unsupported();
   }

   @Override
   public SkinConfiguration getSkinParts() {
      throw unsupported();
   }

   @Override
   public ProxiedPlayer.MainHand getMainHand() {
      throw unsupported();
   }

   @Override
   public void setTabHeader(BaseComponent header, BaseComponent footer) {
      throw unsupported();
   }

   @Override
   public void setTabHeader(BaseComponent[] header, BaseComponent[] footer) {
      throw unsupported();
   }

   @Override
   public void resetTabHeader() {
      throw unsupported();
   }

   @Override
   public void sendTitle(Title title) {
      throw unsupported();
   }

   @Override
   public boolean isForgeUser() {
      throw unsupported();
   }

   @Override
   public Map<String, String> getModList() {
      throw unsupported();
   }

   @Override
   public Scoreboard getScoreboard() {
      throw unsupported();
   }

   @Override
   public CompletableFuture<byte[]> retrieveCookie(String cookie) {
      throw unsupported();
   }

   @Override
   public void storeCookie(String cookie, byte[] data) {
      throw unsupported();
   }

   @Override
   public void transfer(String host, int port) {
      throw unsupported();
   }

   @Override
   public String getClientBrand() {
      throw unsupported();
   }

   @Override
   public void clearDialog() {
      throw unsupported();
   }

   @Override
   public void showDialog(Dialog dialog) {
      throw unsupported();
   }

   @Override
   public void sendServerLinks(List<ServerLink> links) {
      throw unsupported();
   }

   @Override
   public ProxiedPlayer.Unsafe unsafe() {
      throw unsupported();
   }
}
