package welsara;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What a {@link Prefixed} provider says of a player named by a name or id. {@link #resolve()} finds the player, in
 * the database session of this thread or else among the players online, and asks the provider; the query stays
 * empty when the player is unknown.
 */
class TargetQuery {
   @Nullable
   protected final Prefixed provider;
   @NotNull
   protected final String target;
   @Nullable
   protected String value;
   protected boolean hidden;
   protected int level;
   protected boolean exempt;
   protected int count;
   @Nullable
   protected CharSequence details;
   @Nullable
   protected ResolvedPlayer player;

   TargetQuery(@Nullable Prefixed provider, @NotNull String target, @Nullable String value, boolean hidden, int level) {
      this.provider = provider;
      this.target = target;
      this.value = value;
      this.hidden = hidden;
      this.level = level;
      this.count = -1;
   }

   /** Bits 2, 4 and 8 of the mask put back the defaults of value (none), hidden (false) and level (0). */
   TargetQuery(@Nullable Prefixed provider, @NotNull String target, @Nullable String value, boolean hidden, int level, int mask, @Nullable Object marker) {
      this(provider, target, (mask & 2) != 0 ? null : value, (mask & 4) != 0 ? false : hidden, (mask & 8) != 0 ? 0 : level);
   }

   @NotNull
   public TargetQuery resolve() {
      ResolvedPlayer found = null;
      PluginBridge plugin = PluginState.getPlugin();
      if (plugin != null) {
         BatchWriter writer = (BatchWriter) plugin.getPlugin(BatchWriter.class);
         DatabaseSession session = writer != null ? writer.getThreadLocal().get() : null;
         if (session != null) {
            found = session.findPlayer(this.target);
         }
         if (found == null) {
            for (PlatformSender online : plugin.getSessions()) {
               if (online.getName().equalsIgnoreCase(this.target) || online.getUuid().equalsIgnoreCase(this.target)) {
                  found = new ResolvedPlayer(online.getName(), online.getUuid(), online.getAddress(), new Date());
                  break;
               }
            }
         }
      }
      this.player = found;
      Prefixed source = this.provider;
      if (found != null && source != null) {
         this.level = source.getLevel(found);
         this.hidden = source.isHidden(found);
         this.exempt = source.isExempt(found);
         this.value = source.getPrefix(found);
         this.count = source.getCount(found);
         this.details = source.getDetails(found);
      }
      return this;
   }

   public final boolean isEmpty() {
      return this.player == null;
   }

   /** {@link #isEmpty()} under the name ListCommand uses. */
   public final boolean hasResult() {
      return this.isEmpty();
   }

   @Nullable
   public final ResolvedPlayer player() {
      return this.player;
   }

   public final int getLevel() {
      return this.level;
   }

   public final int level() {
      return this.getLevel();
   }

   public final boolean isHidden() {
      return this.hidden;
   }

   public final boolean isExempt() {
      return this.exempt;
   }

   @Nullable
   public final String getValue() {
      return this.value;
   }

   public final boolean hasCount() {
      return this.count >= 0;
   }

   public final int count() {
      return this.count;
   }

   @Nullable
   public final CharSequence details() {
      return this.details;
   }
}
