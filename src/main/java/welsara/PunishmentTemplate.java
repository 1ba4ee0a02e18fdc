package welsara;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A punishment template of the templates file: its kind, its one-byte code (stored with each punishment made from
 * it, read back unsigned), its name, and its data.
 */
final class PunishmentTemplate {
   @NotNull
   private final BanType type;
   private final byte code;
   @NotNull
   private final String name;
   @NotNull
   private final Data data;

   PunishmentTemplate(@NotNull BanType type, byte code, @NotNull String name, @NotNull Data data) {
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

   /**
    * What a template holds besides its name: the permission needed to use it (null when anyone may), the server
    * scope, the reason it gives, its levels, and its own message texts (the template's, then one per level; null where
    * the file gives none).
    */
   static final class Data {
      @Nullable
      private final String permission;
      @NotNull
      private final String scope;
      @Nullable
      private final String text;
      @NotNull
      private final List<TemplateLevel> levels;
      @NotNull
      private final List<String> messages;

      Data(@Nullable String permission, @NotNull String scope, @Nullable String text, @NotNull List<TemplateLevel> levels, @NotNull List<String> messages) {
         this.permission = permission;
         this.scope = scope;
         this.text = text;
         this.levels = levels;
         this.messages = messages;
      }

      /** The permission needed to use the template (TabCompleter offers the template only to holders). */
      @Nullable
      public final String getPermission() {
         return this.permission;
      }

      @NotNull
      public final String getScope() {
         return this.scope;
      }

      /** The reason the template gives. */
      @Nullable
      public final String getReason() {
         return this.text;
      }

      @NotNull
      public final List<TemplateLevel> getLevels() {
         return this.levels;
      }

      /** The message text of the level at that index, else the template's own; null when neither is given. */
      @Nullable
      public final String getMessage(int index) {
         String level = index >= 0 && index + 1 < this.messages.size() ? this.messages.get(index + 1) : null;
         return level != null ? level : this.messages.get(0);
      }
   }
}
