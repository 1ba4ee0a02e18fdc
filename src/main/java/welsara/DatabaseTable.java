package welsara;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The plugin's database tables. A table's name is the table prefix of the settings followed by the table's suffix,
 * and {@link #toString()} gives that name, so a table can stand in SQL text as it is.
 * <ul>
 * <li>BANS, MUTES, EXTENDED (warnings, with the extra "notified" column) and BASIC (kicks, without the removal
 * columns): one table of punishments per type; see {@link DatabaseSession} for their columns.</li>
 * <li>SECONDARY: the players seen (name, id, address, date).</li>
 * <li>PRIMARY: the servers sharing the database; DEFAULT: the table prefix each server uses.</li>
 * <li>OPTIONAL: events sent to the other servers; OPTIONAL_DETAIL: their long texts.</li>
 * <li>REQUIRED: entries of the player lists; REQUIRED_DETAIL: their details.</li>
 * <li>SETTINGS: the schema version; LOG: the action log; INTERNAL: the plugin's own markers.</li>
 * <li>LEGACY: the single table of old versions, only read when it is split; it is not enabled.</li>
 * </ul>
 */
enum DatabaseTable {
   BANS("bans", true, true),
   MUTES("mutes", true, true),
   EXTENDED("warnings", true, true),
   BASIC("kicks", true, true),
   SECONDARY("history", false, true),
   PRIMARY("servers", false, true),
   DEFAULT("config", false, true),
   OPTIONAL("sync", false, true),
   OPTIONAL_DETAIL("sync_texts", false, true),
   REQUIRED("lists", false, true),
   REQUIRED_DETAIL("list_details", false, true),
   SETTINGS("settings", false, true),
   LOG("log", false, true),
   INTERNAL("internal", false, true),
   LEGACY("punishments", false, false);

   public static final Companion Companion = new Companion();
   @NotNull
   private final String suffix;
   private final boolean punishments;
   private final boolean enabled;

   DatabaseTable(@NotNull String suffix, boolean punishments, boolean enabled) {
      this.suffix = suffix;
      this.punishments = punishments;
      this.enabled = enabled;
   }

   /** Whether the table holds punishments of one type. */
   public final boolean isPunishments() {
      return this.punishments;
   }

   /** Whether the table is in use; the legacy table is only read while it is split. */
   public final boolean isEnabled() {
      return this.enabled;
   }

   /** The table's name under the given prefix. */
   @NotNull
   public final String tableName(@NotNull String prefix) {
      return prefix + this.suffix;
   }

   /**
    * The table's name under the table prefix in force, its suffix lower-cased by the locale given (the root locale
    * by default); {@code bare} leaves the prefix out.
    */
   @NotNull
   public final String formatName(@Nullable Locale locale, boolean bare) {
      String name = this.suffix.toLowerCase(locale != null ? locale : Locale.ROOT);
      return bare ? name : currentPrefix() + name;
   }

   @NotNull
   public static String formatName(@NotNull DatabaseTable request, @Nullable Locale locale, boolean bare, int mask, @Nullable Object marker) {
      if ((mask & 1) != 0) {
         locale = Locale.ROOT;
      }
      if ((mask & 2) != 0) {
         bare = false;
      }
      return request.formatName(locale, bare);
   }

   @NotNull
   public static DatabaseTable[] all() {
      return values();
   }

   /** The table that holds punishments of the given type (IP bans are bans). */
   @NotNull
   public static DatabaseTable forType(@NotNull BanType type) {
      switch (type) {
      case MUTE:
         return MUTES;
      case WARNING:
         return EXTENDED;
      case KICK:
         return BASIC;
      default:
         return BANS;
      }
   }

   @NotNull
   private static String currentPrefix() {
      PluginBridge plugin = PluginState.getPlugin();
      Config config = plugin != null ? (Config) plugin.getPlugin(Config.class) : null;
      DatabaseSettings settings = config != null ? config.getSettings() : null;
      return settings != null ? settings.getTablePrefix() : "";
   }

   @NotNull
   @Override
   public String toString() {
      return this.formatName(Locale.ROOT, false);
   }

   /** The companion of the tables. */
   static final class Companion {
      private Companion() {
      }

      /** The tables of punishments, one per type. */
      @NotNull
      public final List<DatabaseTable> getPunishmentTypes() {
         List<DatabaseTable> types = new ArrayList<>();
         for (DatabaseTable request : values()) {
            if (request.isPunishments()) {
               types.add(request);
            }
         }
         return Collections.unmodifiableList(types);
      }
   }
}
