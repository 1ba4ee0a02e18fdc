package welsara;

import org.jetbrains.annotations.Nullable;

/** One level of a punishment template, or the template's base: the reason it gives and the permission needed to use it. */
final class TemplateLevel {
   @Nullable
   private final String reason;
   @Nullable
   private final String permission;

   TemplateLevel(@Nullable String reason, @Nullable String permission) {
      this.reason = reason;
      this.permission = permission;
   }

   @Nullable
   public final String getReason() {
      return this.reason;
   }

   @Nullable
   public final String getPermission() {
      return this.permission;
   }
}
