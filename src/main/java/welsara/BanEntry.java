package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A punishment template of the templates file: its kind, its one-byte code (stored with each punishment made from
 * it, read back unsigned), its name, and its data.
 */
final class BanEntry {
   @NotNull
   private final BanType type;
   private final byte code;
   @NotNull
   private final String name;
   @NotNull
   private final Data data;

   BanEntry(@NotNull BanType type, byte code, @NotNull String name, @NotNull Data data) {
      this.type = type;
      this.code = code;
      this.name = name;
      this.data = data;
   }

   @NotNull
   public final BanType getType() {
      return this.type;
   }

   public final byte getCode() {
      return this.code;
   }

   @NotNull
   public final String getName() {
      return this.name;
   }

   @NotNull
   public final Data getData() {
      return this.data;
   }

   /** What a template holds besides its name: the permission needed to use it, or null when anyone may. */
   static final class Data {
      @Nullable
      private final String permission;

      Data(@Nullable String permission) {
         this.permission = permission;
      }

      /** The permission needed to use the template (TabCompleter offers the template only to holders). */
      @Nullable
      public final String getReason() {
         return this.permission;
      }
   }
}
