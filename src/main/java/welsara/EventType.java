package welsara;

import org.jetbrains.annotations.Nullable;

/** The kinds of message that the servers of a network send each other; a broadcast one also says who may read it. */
enum EventType {
   /** Text for every player. */
   MESSAGE(null),
   /** A staff alert: only players with the notify permission read it. */
   BROADCAST("notify"),
   /** The answer of a server to a request of this one. */
   RECEIVE(null),
   /** The registry of servers is full. */
   LIMIT_REACHED(null),
   /** A request that the server a player is on punishes the player; that server answers with {@link #RECEIVE}. */
   PUNISH(null);

   private final String permissionSuffix;

   EventType(String permissionSuffix) {
      this.permissionSuffix = permissionSuffix;
   }

   /** The permission a player needs to read the message, or null when everybody may. */
   @Nullable
   public final String getPermission() {
      return this.permissionSuffix == null ? null : AbstractCommand.permission(this.permissionSuffix);
   }
}
