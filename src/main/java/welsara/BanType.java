package welsara;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * The kinds of punishment. Each kind has its lower-case name (permissions, command labels, exemption keys, the API),
 * a display label, and a category, whose lower-case name selects the kind's rows in an import
 * (PunishmentRecordLoader): every kind is its own, so bans and IP bans are read apart.
 */
public enum BanType {
   BAN,
   MUTE,
   WARNING,
   KICK,
   IP_BAN;

   /** Alias of {@link #KICK}: the kind PunishmentCommand issues (to an online player, with no end). */
   public static final BanType PUNISHMENT = KICK;
   /** Alias of {@link #BAN}: the list CommandHandler checks; addEntry(id, 0) stores its ordinal. */
   public static final BanType LISTED = BAN;
   /** Alias of {@link #BAN}: the kind QueryCommand and LookupQuery look up. */
   public static final BanType LOOKUP = BAN;
   /** Alias of {@link #LOOKUP}: the kind QueryValueSupplier looks up. */
   public static final BanType QUERY = LOOKUP;

   @NotNull
   private final String key;
   @NotNull
   private final String label;

   BanType() {
      this.key = this.name().toLowerCase(Locale.ENGLISH);
      String words = this.key.replace('_', ' ');
      this.label = Character.toUpperCase(words.charAt(0)) + words.substring(1);
   }

   @NotNull
   public final String getName() {
      return this.getKey();
   }

   @NotNull
   public final String getKey() {
      return this.key;
   }

   @NotNull
   public final String getLabel() {
      return this.label;
   }

   @NotNull
   public final BanType getCategory() {
      return this;
   }

   @NotNull
   public static BanType[] getAll() {
      return values();
   }

   @NotNull
   public static BanType[] all() {
      return getAll();
   }
}
