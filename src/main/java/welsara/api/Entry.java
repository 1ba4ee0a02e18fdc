package welsara.api;

/** A punishment as the plugin's public events hand it to other plugins. */
public interface Entry {
   /** The punishment's id in the database. */
   long getId();

   /** The name of the punishment's type. */
   String getType();

   /** The punished player's UUID, or null for a punishment of an address only. */
   String getUuid();

   /** The punished address, or null. */
   String getIp();

   String getReason();

   /** The UUID of who gave the punishment. */
   String getExecutorUuid();

   /** The name of who gave the punishment. */
   String getExecutorName();

   /** Why the punishment was lifted, or null while it holds. */
   String getRemovedReason();

   /** Who lifted the punishment, or null while it holds. */
   String getRemovedBy();

   String getNote();

   /** When the punishment was given, in milliseconds since the epoch. */
   long getTime();

   /** When the punishment ends, in milliseconds since the epoch; 0 or less for a permanent one. */
   long getEndTime();

   /** The servers the punishment holds on. */
   String getScope();

   String getComment();

   boolean isSilent();

   /** Whether the punishment holds for the player's address too. */
   boolean isIpBan();

   /** Whether the punishment still holds. */
   boolean isActive();
}
