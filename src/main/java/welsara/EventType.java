package welsara;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

/** The kinds of message that the servers of a network send each other; a broadcast one also says who may read it. */
enum EventType {
   /** Text for every player. */
   MESSAGE(false),
   /** A staff alert: only players with its permission read it. */
   BROADCAST(true),
   /** The answer of a server to a request of this one. */
   RECEIVE(false),
   /** The registry of servers is full. */
   LIMIT_REACHED(false),
   /** A request that the server a player is on punishes the player; that server answers with {@link #RECEIVE}. */
   PUNISH(false);

   private final boolean restricted;

   EventType(boolean restricted) {
      this.restricted = restricted;
   }

   /**
    * The permission a player needs to read the message, as {@link HostInfo#hasPermissionFor} takes it (the kind's
    * lower-case name), or null when everybody may.
    */
   @Nullable
   public final String getPermission() {
      return this.restricted ? this.name().toLowerCase(Locale.ENGLISH) : null;
   }
}
