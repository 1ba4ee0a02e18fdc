/*
 * Holds a player's name, uuid, extra value and last-seen date, all nullable. Values come from the
 * constructor and are never changed afterwards.
 */
package welsara;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

final class ResolvedPlayer {

   public final String getName() {
      return this.name;
   }

   public final String getUuid() {
      return this.uuid;
   }

   public final String getExtra() {
      return this.extra;
   }

   public final Date getLastSeen() {
      return this.lastSeen;
   }

   public ResolvedPlayer(@Nullable String name, @Nullable String uuid, @Nullable String extra, @Nullable Date lastSeen) {
      this.name = name;
      this.uuid = uuid;
      this.extra = extra;
      this.lastSeen = lastSeen;
   }

   public final String getRawName() {
      return this.name;
   }

   public final String getRawUuid() {
      return this.uuid;
   }

   public final String getRawExtra() {
      return this.extra;
   }

   @Override
   public String toString() {
      // Interleaves the five decoded strings with the four fields; a null field appears as "null".
      return strings[0] + this.name + strings[1] + this.uuid + strings[2] + this.extra + strings[3] + this.lastSeen + strings[4];
   }

   @Override
   public int hashCode() {
      String name = this.name;
      // Each field adds its hash, or 0 when null, and the running total is multiplied by 31 before
      // the next field; four null fields give 0.
      int result = (name != null ? name.hashCode() : 0) * 31;
      String uuid = this.uuid;
      result = (result + (uuid != null ? uuid.hashCode() : 0)) * 31;
      String extra = this.extra;
      result = (result + (extra != null ? extra.hashCode() : 0)) * 31;
      Date lastSeen = this.lastSeen;
      return result + (lastSeen != null ? lastSeen.hashCode() : 0);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this != other) {
         if (other instanceof ResolvedPlayer) {
            ResolvedPlayer player = (ResolvedPlayer) other;
            // All four fields must match through Checks.equal; any other type, including null, is
            // not equal.
            if (Checks.equal((Object) this.name, (Object) player.name) && Checks.equal((Object) this.uuid, (Object) player.uuid) && Checks.equal((Object) this.extra, (Object) player.extra) && Checks.equal(this.lastSeen, player.lastSeen)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -1463306630), StringDecoder.decode("", -1393099926), StringDecoder.decode("", 721104738), StringDecoder.decode("", 1056975217), StringDecoder.decode("", -378522300)};
   }

   private final String name;
   private final String uuid;
   private final String extra;
   private final Date lastSeen;
   private static String[] strings;

   static {
      initStrings();
   }

   /** The player id, as the holders of a punishment target call it. */
   public final String getId() {
      return this.uuid;
   }

   /** The address, kept as the extra value. */
   public final String getIp() {
      return this.extra;
   }
}
