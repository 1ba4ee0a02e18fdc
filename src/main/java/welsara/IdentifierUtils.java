package welsara;

import java.util.regex.Pattern;

import com.google.common.net.InetAddresses;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Tells player names, UUIDs and IP addresses apart, and writes a UUID in its dashed form. */
final class IdentifierUtils {
   static final IdentifierUtils INSTANCE = new IdentifierUtils();
   static final IdentifierUtils instance = INSTANCE;
   private static final Pattern UUID_PATTERN = Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}");

   private IdentifierUtils() {
   }

   /** What an argument names: a player by name (code 0), by UUID (code 1), or an IP address (code 2). */
   enum IdType {
      NAME((byte)0),
      UUID((byte)1),
      IP((byte)2);

      private final byte code;

      IdType(byte code) {
         this.code = code;
      }

      public final byte getCode() {
         return this.code;
      }
   }

   @NotNull
   public final IdType typeOf(@NotNull String text) {
      if (isUuid(text)) {
         return IdType.UUID;
      } else {
         return isIp(text) ? IdType.IP : IdType.NAME;
      }
   }

   public final boolean isPlayerName(@NotNull String text) {
      return this.typeOf(text) == IdType.NAME;
   }

   public final boolean hasText(@Nullable String text) {
      return text != null && !text.isBlank();
   }

   /** A dashed UUID such as {@link java.util.UUID#toString()} writes. */
   public static boolean isUuid(@Nullable String text) {
      return text != null && UUID_PATTERN.matcher(text).matches();
   }

   public static boolean isIp(@Nullable String text) {
      return text != null && InetAddresses.isInetAddress(text);
   }

   /** A text that can stand for a target by itself: a UUID or an IP address. */
   public static boolean isIdentifier(@Nullable String text) {
      return isUuid(text) || isIp(text);
   }

   /** A UUID written as 32 digits gets its dashes ({@link ProfileLookup#addDashes}); any other text is returned as it is. */
   @NotNull
   public static String normalizeId(@NotNull String id) {
      return NameResolver.profileLookup.addDashes(id);
   }

   @NotNull
   public static String normalize(@NotNull String id) {
      return normalizeId(id);
   }
}
