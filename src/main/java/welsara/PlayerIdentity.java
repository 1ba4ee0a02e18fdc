/*
 * An immutable pair of a player name and a UUID, either of which may be null, with value equality
 * over both fields. One shared nil instance stands for "no profile" and is what failed lookups
 * return.
 */
package welsara;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

final class PlayerIdentity
{
   private final String username;
   private final UUID uuid;
   private static String[] strings;

   static
   {
      initStrings();
   }

   /**
    * Compares by value, not identity, so any instance whose name and UUID equal the nil holder's
    * counts as the placeholder.
    */
   public final boolean isPlaceholder()
   {
      return Checks.equal(this, UuidConstantsKt.getNilUuidHolder());
   }

   public final String getName()
   {
      return this.username;
   }

   public final UUID getUuid()
   {
      return this.uuid;
   }

   public PlayerIdentity(@Nullable String username, @Nullable UUID uuid)
   {
      this.username = username;
      this.uuid = uuid;
   }

   @Override
   public String toString()
   {
      return strings[0] + this.username + strings[1] + this.uuid + strings[2];
   }

   @Override
   public int hashCode()
   {
      String username = this.username;
      // Combines the fields with the usual 31 multiplier, and a null field contributes 0. For
      // example, (null, null) hashes to 0, consistent with equals.
      int hash = (username != null ? username.hashCode() : 0) * 31;
      UUID uuid = this.uuid;
      return hash + (uuid != null ? uuid.hashCode() : 0);
   }

   @Override
   public boolean equals(@Nullable Object obj)
   {
      // The same reference is always equal. Otherwise the other object must be a PlayerIdentity
      // whose fields both match under Checks.equal.
      if (this != obj)
      {
         if (obj instanceof PlayerIdentity)
         {
            PlayerIdentity other = (PlayerIdentity) obj;
            if (Checks.equal((Object) this.username, (Object) other.username) && Checks.equal((Object) this.uuid, (Object) other.uuid))
            {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   private static final void initStrings()
   {
      strings = new String[] {StringDecoder.decode("", 1665104372), StringDecoder.decode("", 1263108048), StringDecoder.decode("", -2031184724)};
   }
}
