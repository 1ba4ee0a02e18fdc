package welsara;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

/** Player ids as the 16 bytes other plugins' tables keep them in, and the ids of offline-mode players. */
final class UuidUtils {
   private UuidUtils() {
   }

   /** The id the 16 bytes hold, most significant byte first. */
   @NotNull
   static UUID fromBytes(@NotNull byte[] bytes) {
      if (bytes.length != 16) {
         throw new IllegalArgumentException("A UUID takes 16 bytes, not " + bytes.length);
      }
      ByteBuffer buffer = ByteBuffer.wrap(bytes);
      return new UUID(buffer.getLong(), buffer.getLong());
   }

   @NotNull
   static byte[] toBytes(@NotNull UUID uuid) {
      return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
   }

   /** The id a server that does not check accounts (offline mode) gives the player name. */
   @NotNull
   static String toUuid(@NotNull String name) {
      return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
   }
}
