package welsara;

import java.sql.Connection;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An importer of another plugin's punishments. The import command makes one of each (with the plugin as the only
 * constructor argument) and runs the first that supports the source the user named, with a connection to that
 * source unless the importer reads files.
 * <p>
 * The checks and the import itself are each known under several names, and an importer overrides one of them: every
 * name below calls the next, so the one overridden is the one that runs.
 */
abstract class DatabaseLoader {
   @NotNull
   private final PluginBridge plugin;
   @NotNull
   private final String name;
   @NotNull
   private String table;
   private final int flags;
   private final AtomicInteger addedCounter = new AtomicInteger();
   private final AtomicInteger updatedCounter = new AtomicInteger();
   @Nullable
   private DatabaseSession session;
   private boolean failed;

   /**
    * @param name the source's name, which {@link #supports} compares with
    * @param table the source's table name or table prefix, the name by default
    * @param flags bit 0: before an imported punishment is stored, look for an active one of the same player
    * @param reserved not used
    */
   protected DatabaseLoader(@NotNull PluginBridge plugin, @NotNull String name, @Nullable String table, int flags, long reserved) {
      this.plugin = plugin;
      this.name = name;
      this.table = table != null ? table : name;
      this.flags = flags;
   }

   protected DatabaseLoader(@NotNull PluginBridge plugin, @NotNull String name, @Nullable String table, int flags, long reserved, int mask, @Nullable Object marker) {
      this(plugin, name, (mask & 4) != 0 ? null : table, (mask & 8) != 0 ? 0 : flags, (mask & 16) != 0 ? 0L : reserved);
   }

   // ---- what the import command asks ----

   public boolean supports(@NotNull String source) {
      return this.accepts(source);
   }

   public boolean accepts(@NotNull String source) {
      return this.isIgnored(source);
   }

   /** Whether the source is this importer's: by default, whether it has the importer's name. */
   public boolean isIgnored(@NotNull String source) {
      return source.equalsIgnoreCase(this.name);
   }

   public boolean needsConnection() {
      return this.isLegacy();
   }

   /** Whether the import reads a database through a connection; importers of files say no. */
   public boolean isLegacy() {
      return true;
   }

   @NotNull
   public String getDescription() {
      return this.name + " (" + this.table + ")";
   }

   /** Sets the source's table name or table prefix. */
   public final void setName(@NotNull String table) {
      this.table = table;
   }

   /**
    * Imports from the source into the session. A failure is reported and leaves the importer unsuccessful.
    *
    * @param sync whether the importer also takes over what the source keeps besides punishments
    */
   public final void load(@NotNull String source, @Nullable Connection connection, @NotNull DatabaseSession session, boolean sync) {
      this.session = session;
      this.failed = false;
      this.addedCounter.set(0);
      this.updatedCounter.set(0);
      try {
         this.loadFromDatabase(source, connection, session, sync);
      } catch (Throwable t) {
         this.failed = true;
         this.getDatabase().handleError(t);
      } finally {
         this.session = null;
      }
   }

   public void loadFromDatabase(@NotNull String source, @Nullable Connection connection, @NotNull DatabaseSession session, boolean sync) {
      this.importData(source, connection, session, sync);
   }

   public void importData(@NotNull String source, @Nullable Connection connection, @NotNull DatabaseSession session, boolean sync) {
      this.loadEntries(source, connection, session, sync);
   }

   public void loadEntries(@NotNull String source, @Nullable Connection connection, @NotNull DatabaseSession session, boolean sync) {
      this.execute(source, connection, session, sync);
   }

   public void execute(@NotNull String source, @Nullable Connection connection, @NotNull DatabaseSession session, boolean sync) {
      throw new UnsupportedOperationException(this.getClass().getName() + " does not import");
   }

   /**
    * Tells the sender that the import failed, with the message the import job sends when it fails. The code has no
    * message for the counts of a finished import, so a finished import says nothing here.
    */
   public final void sendStatus(@NotNull PlatformSender sender) {
      if (this.failed) {
         BaseTask.send(sender, Message.CONNECT_ERROR);
      }
   }

   public final boolean isSuccessful() {
      return !this.failed;
   }

   // ---- for the importers ----

   @NotNull
   public final String getTableName() {
      return this.table;
   }

   @NotNull
   public final String getTablePrefix() {
      return this.getTableName();
   }

   @NotNull
   public final PluginBridge getBridge() {
      return this.plugin;
   }

   @NotNull
   public final PluginBridge getPlugin() {
      return this.getBridge();
   }

   @Nullable
   public final Logger getLogger() {
      return this.plugin.getLogger();
   }

   @Nullable
   public final Config getConfig() {
      return (Config) this.plugin.getPlugin(Config.class);
   }

   @Nullable
   public final Config getContext() {
      return this.getConfig();
   }

   /** The database module, which reports errors. */
   @Nullable
   public final BatchWriter getDatabase() {
      return (BatchWriter) this.plugin.getPlugin(BatchWriter.class);
   }

   @Nullable
   public final BatchWriter getErrorHandler() {
      return this.getDatabase();
   }

   /** Reads dates from the source's rows. */
   @Nullable
   public final HostInfo getTimeParser() {
      return (HostInfo) this.plugin.getPlugin(HostInfo.class);
   }

   @NotNull
   public final AtomicInteger getAddedCounter() {
      return this.addedCounter;
   }

   @NotNull
   public final AtomicInteger getCounter() {
      return this.getAddedCounter();
   }

   @NotNull
   public final AtomicInteger getUpdatedCounter() {
      return this.updatedCounter;
   }

   public final boolean isEnforcing() {
      return (this.flags & 1) != 0;
   }

   public final boolean getFlags() {
      return this.isEnforcing();
   }

   /** The name last seen with the player id, from this plugin's players. */
   @Nullable
   public final String lookupName(@Nullable UUID uuid) {
      DatabaseSession session = this.session;
      if (uuid == null || session == null) {
         return null;
      }
      ResolvedPlayer player = session.findPlayer(uuid.toString());
      return player != null ? player.getName() : null;
   }

   /** The id last seen with the player name, from this plugin's players. */
   @Nullable
   public final String lookupUuid(@Nullable String name) {
      DatabaseSession session = this.session;
      if (name == null || session == null) {
         return null;
      }
      ResolvedPlayer player = session.findPlayer(name);
      return player != null ? player.getUuid() : null;
   }

   /** A player id in its dashed form, or the id of the player name. */
   @Nullable
   public final String normalize(@Nullable String player) {
      if (player == null) {
         return null;
      }
      String id = IdParser.parse(player);
      return IdentifierUtils.isUuid(id) ? id : this.lookupUuid(player);
   }

   /** The executor's id: the console's (the nil id) for the console's name. */
   @Nullable
   public final String resolveIssuer(@Nullable String executor) {
      String console = this.consoleName();
      if (executor != null && console != null && executor.equalsIgnoreCase(console)) {
         return UuidConstantsKt.getNilUuidString();
      }
      return this.normalize(executor);
   }

   /** The executor's name: the console's for the nil id. */
   @Nullable
   public final String getExecutorName(@Nullable UUID executor) {
      if (executor != null && executor.equals(UuidConstantsKt.getNilUuid())) {
         return this.consoleName();
      }
      return this.lookupName(executor);
   }

   @Nullable
   private String consoleName() {
      PlatformSender console = this.plugin.getCommandMap();
      return console != null ? console.getName() : null;
   }

   /**
    * Stores the punishment and counts it. With {@code checkExisting} it is skipped when the player already has an
    * active punishment of its type.
    */
   public final void addPunishment(@NotNull DatabaseSession session, @NotNull Punishment punishment, @NotNull AtomicInteger counter, boolean checkExisting) {
      if (checkExisting && session.findActive(punishment.getUuid(), punishment.isGlobal() ? punishment.getIp() : null, punishment.getType(), null, false, false) != null) {
         return;
      }
      session.addPunishment(punishment);
      counter.incrementAndGet();
   }

   /**
    * Stores a ban of a player given by name (its id looked up unless given) or of an address alone. The executor is
    * the console unless given, and the ban holds on every server unless a scope is given.
    */
   public final void addEntry(@NotNull DatabaseSession session, @Nullable String name, @Nullable String ip, long start, long end, @Nullable String reason,
         @Nullable String executorName, @Nullable String executorUuid, @Nullable String scope, @Nullable String origin, @Nullable String uuid) {
      String playerId = uuid != null ? uuid : this.lookupUuid(name);
      String executor = executorName != null ? executorName : this.consoleName();
      String executorId = executorUuid != null ? executorUuid : this.resolveIssuer(executor);
      boolean active = end <= 0L || end > session.currentTime();
      Punishment punishment = new Punishment(BanType.BAN, playerId, ip, reason, executorId, executor, scope != null ? scope : DatabaseSession.GLOBAL,
            origin, start, end, (byte) -1, false, playerId == null && ip != null, active, -1L, 0, (DefaultConstructorMarker) null);
      this.addPunishment(session, punishment, this.getCounter(), this.isEnforcing());
   }

   public static void addEntry$default(@NotNull DatabaseLoader loader, @NotNull DatabaseSession session, @Nullable String name, @Nullable String ip, long start, long end,
         @Nullable String reason, @Nullable String executorName, @Nullable String executorUuid, @Nullable String scope, @Nullable String origin,
         @Nullable String uuid, int mask, @Nullable Object marker) {
      loader.addEntry(session, name, ip, start, end, (mask & 32) != 0 ? null : reason, (mask & 64) != 0 ? null : executorName,
            (mask & 128) != 0 ? null : executorUuid, (mask & 256) != 0 ? null : scope, (mask & 512) != 0 ? null : origin,
            (mask & 1024) != 0 ? null : uuid);
   }

   /**
    * Stores a punishment of the type read with ids, on every server (an IP ban when no player id is known), and
    * records the player's name.
    */
   public final void addRecord(@NotNull DatabaseSession session, @Nullable String name, @Nullable String reason, long start, long end, @Nullable String executorName,
         @Nullable UUID uuid, @Nullable UUID executorUuid, @Nullable String ip, @Nullable String origin, @NotNull BanType type) {
      String executor = executorName != null ? executorName : this.consoleName();
      boolean ipBan = ip != null && (uuid == null || type == BanType.IP_BAN);
      boolean active = end <= 0L || end > session.currentTime();
      Punishment punishment = new Punishment(type, uuid != null ? uuid.toString() : null, ip, reason, executorUuid != null ? executorUuid.toString() : null,
            executor, DatabaseSession.GLOBAL, origin, start, end, (byte) -1, false, ipBan, active, -1L, 0, (DefaultConstructorMarker) null);
      this.addPunishment(session, punishment, this.getCounter(), this.isEnforcing());
      if (name != null && uuid != null) {
         session.record(name, uuid.toString(), ip, false, true);
      }
   }

   public static void addRecord(@NotNull DatabaseLoader loader, @NotNull DatabaseSession session, @Nullable String name, @Nullable String reason, long start, long end,
         @Nullable String executorName, @Nullable UUID uuid, @Nullable UUID executorUuid, @Nullable String ip, @Nullable String origin,
         @NotNull BanType type, int mask, @Nullable Object marker) {
      loader.addRecord(session, name, reason, start, end, executorName, uuid, executorUuid, ip, (mask & 512) != 0 ? null : origin, type);
   }
}
