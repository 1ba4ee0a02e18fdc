package welsara;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A punishment template as the punish command applies it: the kind of punishment, the template's one-byte code (kept
 * with each punishment made from it, so that {@link DatabaseSession#resolveIndex} counts them), the server scope, the
 * template group (whose permission the user needs), the base level and the ladder of levels a player climbs with each
 * punishment from it.
 */
final class AppliedTemplate {
   @NotNull
   private final BanType type;
   private final byte kindCode;
   @NotNull
   private final String scope;
   @NotNull
   private final TemplateLevel category;
   @NotNull
   private final TemplateLevel info;
   @NotNull
   private final List<TemplateLevel> servers;

   AppliedTemplate(@NotNull BanType type, byte kindCode, @NotNull String scope, @NotNull TemplateLevel category, @NotNull TemplateLevel info, @NotNull List<TemplateLevel> servers) {
      this.type = type;
      this.kindCode = kindCode;
      this.scope = scope;
      this.category = category;
      this.info = info;
      this.servers = servers;
   }

   /** The kind of punishment the template makes. */
   @NotNull
   public final BanType getName() {
      return this.type;
   }

   public final byte getKindCode() {
      return this.kindCode;
   }

   @NotNull
   public final String getScope() {
      return this.scope;
   }

   @NotNull
   public final TemplateLevel getCategory() {
      return this.category;
   }

   @NotNull
   public final TemplateLevel getInfo() {
      return this.info;
   }

   @NotNull
   public final List<TemplateLevel> getServers() {
      return this.servers;
   }

   /** The level at that index of the ladder; the base level when the ladder has none there. */
   @NotNull
   public final TemplateLevel getServer(int index) {
      return index >= 0 && index < this.servers.size() ? this.servers.get(index) : this.info;
   }
}
