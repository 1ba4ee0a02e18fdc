package welsara;

import java.io.Closeable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A database session: one pooled JDBC connection, opened by {@link BatchWriter#openSession(boolean)} for one piece of
 * work on one thread and closed when that work ends. When the database cannot be used the writer hands out a
 * {@link UnavailableSession} instead, which has no connection.
 * <p>
 * Every table name is the table prefix of the settings ({@link DatabaseSettings#getTablePrefix()}) followed by the
 * suffix of its {@link DatabaseTable}. The writer creates the tables; the session reads and writes these columns:
 * <ul>
 * <li>punishments, one table per type ({@link DatabaseTable#forType(BanType)}: bans, mutes, warnings, kicks):
 * {@code id} (generated key), {@code uuid}, {@code ip}, {@code reason}, {@code executor_uuid}, {@code executor_name},
 * {@code removed_by_uuid}, {@code removed_by_name}, {@code removed_reason}, {@code removed_time}, {@code time},
 * {@code until} (0 or less: permanent), {@code template}, {@code server_scope} ({@value #GLOBAL} for every server),
 * {@code server_origin}, {@code silent}, {@code ipban}, {@code active}; the warnings also have {@code notified}
 * (shown to the player), the kicks have no {@code removed_*} columns. Times are milliseconds since the epoch.</li>
 * <li>players ({@link DatabaseTable#SECONDARY}): {@code id}, {@code date}, {@code name}, {@code uuid}, {@code ip};
 * one row per name and address a player was seen with.</li>
 * <li>lists ({@link DatabaseTable#REQUIRED}): {@code id}, {@code uuid}, {@code list} (the ordinal of a
 * {@link BanType}), {@code date}.</li>
 * <li>events for the other servers ({@link DatabaseTable#OPTIONAL}): {@code id}, {@code origin}, {@code type},
 * {@code message}, {@code value}, {@code time}.</li>
 * </ul>
 * Values always go to the database as statement parameters.
 */
class DatabaseSession implements Closeable {
   /** The server scope of a punishment that holds on every server. */
   public static final String GLOBAL = "*";
   private static final Pattern COLUMN_NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
   private static final Cache CACHE = new Cache();

   @NotNull
   protected final PluginBridge plugin;
   @Nullable
   protected final Connection connection;
   private final List<AutoCloseable> statements = new ArrayList<>();
   private boolean closed;

   public DatabaseSession(@NotNull PluginBridge plugin, @Nullable Connection connection) {
      this.plugin = plugin;
      this.connection = connection;
   }

   // ---- the session ----

   /** Sets how many rows a history lookup returns when its caller gives no limit. */
   public static void setHistoryLimit(int limit) {
      SqlConnection.INSTANCE.setLimit(limit);
   }

   /** Whether nothing can be done with this session: it has no connection or is closed. */
   public boolean isUnavailable() {
      return this.isClosed();
   }

   public final boolean isShutdown() {
      return this.isUnavailable();
   }

   public final boolean isLocked() {
      return this.isUnavailable();
   }

   public final boolean isClosed() {
      try {
         return this.closed || this.connection == null || this.connection.isClosed();
      } catch (SQLException e) {
         return true;
      }
   }

   @NotNull
   protected final Connection connection() {
      if (this.connection == null || this.isUnavailable()) {
         throw rethrow(new SQLException("The database session is not available"));
      }
      return this.connection;
   }

   @NotNull
   public final Statement createStatement() {
      try {
         Statement statement = this.connection().createStatement();
         this.statements.add(statement);
         return statement;
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   /** Prepares the SQL text; its values are then bound in order with {@link PreparedStatement2#bind(Object)}. */
   @NotNull
   public final PreparedStatement2 prepare(@NotNull CharSequence sql) {
      try {
         PreparedStatement2 statement = new PreparedStatement2(this, this.connection().prepareStatement(sql.toString()));
         this.statements.add(statement);
         return statement;
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   @NotNull
   public final PreparedStatement2 prepareStatement(@NotNull CharSequence sql) {
      return this.prepare(sql);
   }

   /** Runs the SQL text as a query. */
   @NotNull
   public final ResultSet query(@NotNull CharSequence sql) {
      return this.select(this.prepare(sql));
   }

   @NotNull
   private ResultSet select(@NotNull PreparedStatement2 statement) {
      BatchWriter writer = this.getWriter();
      if (writer != null) {
         return writer.query(statement);
      }
      try {
         return statement.getStatement().executeQuery();
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   /** Runs the statement as an update and closes it. */
   private int update(@NotNull PreparedStatement2 statement) {
      try (PreparedStatement2 closing = statement) {
         BatchWriter writer = this.getWriter();
         if (writer != null) {
            return writer.executeUpdate(closing);
         }
         return closing.getStatement().executeUpdate();
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   /** Drops a closed statement from those the session closes. */
   final void forget(@NotNull AutoCloseable statement) {
      this.statements.remove(statement);
   }

   /** Ends the open transaction, if the connection is not in auto-commit mode, and closes finished statements. */
   public final void flush() {
      try {
         this.closeStatements();
         if (!this.isClosed() && !this.connection().getAutoCommit()) {
            this.connection().commit();
         }
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   /** Closes the statements of the session and gives the connection back to the pool. */
   @Override
   public void close() {
      if (this.closed) {
         return;
      }
      this.closed = true;
      Throwable failure = null;
      try {
         this.closeStatements();
      } catch (Throwable t) {
         failure = t;
      }
      if (this.connection != null) {
         try {
            this.connection.close();
         } catch (Throwable t) {
            if (failure == null) {
               failure = t;
            } else {
               failure.addSuppressed(t);
            }
         }
      }
      if (failure != null) {
         throw rethrow(failure);
      }
   }

   private void closeStatements() {
      Throwable failure = null;
      List<AutoCloseable> open = new ArrayList<>(this.statements);
      this.statements.clear();
      for (AutoCloseable statement : open) {
         try {
            statement.close();
         } catch (Throwable t) {
            if (failure == null) {
               failure = t;
            }
         }
      }
      if (failure != null) {
         throw rethrow(failure);
      }
   }

   @NotNull
   public final String describe() {
      return this.getClass().getSimpleName() + "(connection=" + this.connection + ", closed=" + this.isClosed()
            + ", statements=" + this.statements.size() + ")";
   }

   // ---- the plugin around the session ----

   @Nullable
   public final Config getConfig() {
      return (Config) this.plugin.getPlugin(Config.class);
   }

   @Nullable
   public final BatchWriter getWriter() {
      return (BatchWriter) this.plugin.getPlugin(BatchWriter.class);
   }

   /** Sends texts to the players and the console of this server. */
   @Nullable
   public final HostInfo getMessenger() {
      return (HostInfo) this.plugin.getPlugin(HostInfo.class);
   }

   @Nullable
   public final HostInfo getNotifier() {
      return this.getMessenger();
   }

   /** The active mutes of the players on this server, kept between sessions. */
   @NotNull
   public final Cache getCache() {
      return CACHE;
   }

   @NotNull
   public final ServerType getServerType() {
      return ServerType.of(this.plugin.getStatus());
   }

   @NotNull
   private DatabaseSettings settings() {
      Config config = this.getConfig();
      DatabaseSettings settings = config != null ? config.getSettings() : null;
      if (settings == null) {
         throw new IllegalStateException("The settings are not loaded");
      }
      return settings;
   }

   @NotNull
   public final String table(@NotNull DatabaseTable request) {
      return request.tableName(this.settings().getTablePrefix());
   }

   @NotNull
   private String tableOf(@NotNull BanType type) {
      return this.table(DatabaseTable.forType(type));
   }

   /** The time of the database clock, in milliseconds. */
   public final long currentTime() {
      BatchWriter writer = this.getWriter();
      return writer != null ? writer.currentTime() : System.currentTimeMillis();
   }

   public final long getTime() {
      return this.currentTime();
   }

   public final long now() {
      return this.currentTime();
   }

   public final long getStartTime() {
      return this.currentTime();
   }

   public final long getBaseTime() {
      return this.currentTime();
   }

   // ---- the schema ----

   public final boolean tableExists(@NotNull String table, @Nullable String schema) {
      try {
         DatabaseMetaData meta = this.connection().getMetaData();
         for (String name : new String[]{table, table.toUpperCase(Locale.ROOT), table.toLowerCase(Locale.ROOT)}) {
            try (ResultSet tables = meta.getTables(null, schema, name, null)) {
               if (tables.next()) {
                  return true;
               }
            }
         }
         return false;
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   public static boolean tableExists(@NotNull DatabaseSession session, @NotNull String table, @Nullable String schema, int mask, @Nullable Object marker) {
      return session.tableExists(table, (mask & 2) != 0 ? null : schema);
   }

   public final boolean columnExists(@NotNull DatabaseTable request, @NotNull String column) {
      try {
         DatabaseMetaData meta = this.connection().getMetaData();
         String table = this.table(request);
         for (String name : new String[]{table, table.toUpperCase(Locale.ROOT), table.toLowerCase(Locale.ROOT)}) {
            try (ResultSet columns = meta.getColumns(null, null, name, null)) {
               while (columns.next()) {
                  if (column.equalsIgnoreCase(columns.getString("COLUMN_NAME"))) {
                     return true;
                  }
               }
            }
         }
         return false;
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   /**
    * Counts the rows of a table, or with {@code distinct} the different values of one of its columns (all rows
    * when no column is given).
    */
   public final long query(@NotNull DatabaseTable request, @Nullable String column, boolean distinct) {
      String counted = "*";
      if (column != null) {
         if (!COLUMN_NAME.matcher(column).matches()) {
            throw new IllegalArgumentException("Not a column name: " + column);
         }
         counted = distinct ? "DISTINCT " + column : column;
      }
      try (PreparedStatement2 statement = this.prepare("SELECT COUNT(" + counted + ") FROM " + this.table(request));
           ResultSet rows = this.select(statement)) {
         return rows.next() ? rows.getLong(1) : 0L;
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   public static long query$default(@NotNull DatabaseSession session, @NotNull DatabaseTable request, @Nullable String column, boolean distinct, int mask, @Nullable Object marker) {
      return session.query(request, (mask & 2) != 0 ? null : column, (mask & 4) != 0 ? false : distinct);
   }

   // ---- punishments ----

   /**
    * The newest punishment of the type for the player id or, if given, a ban of the player's address. Only active
    * punishments count unless {@code includeInactive}; with a server only those that hold there count, and with
    * {@code exactServer} only those made for that server alone.
    */
   @Nullable
   public final Punishment findActive(@Nullable String uuid, @Nullable String ip, @Nullable BanType type, @Nullable String server, boolean includeInactive, boolean exactServer) {
      if (uuid == null && ip == null) {
         return null;
      }
      BanType kind = type != null ? type : BanType.BAN;
      List<Object> values = new ArrayList<>();
      StringBuilder sql = new StringBuilder("SELECT * FROM ").append(this.tableOf(kind)).append(" WHERE (");
      if (uuid != null) {
         sql.append("uuid = ?");
         values.add(uuid);
      }
      if (ip != null) {
         if (uuid != null) {
            sql.append(" OR ");
         }
         sql.append("(ipban = ? AND ip = ?)");
         values.add(Boolean.TRUE);
         values.add(ip);
      }
      sql.append(')');
      if (!includeInactive) {
         sql.append(" AND active = ? AND (until <= ? OR until > ?)");
         values.add(Boolean.TRUE);
         values.add(0L);
         values.add(this.currentTime());
      }
      if (server != null) {
         if (exactServer) {
            sql.append(" AND server_scope = ?");
         } else {
            sql.append(" AND (server_scope = ? OR server_scope = ?)");
            values.add(GLOBAL);
         }
         values.add(server);
      }
      sql.append(" ORDER BY id DESC");
      return this.first(kind, sql, values);
   }

   @Nullable
   public static Punishment findActive(@NotNull DatabaseSession session, @Nullable String uuid, @Nullable String ip, @Nullable BanType type, @Nullable String server, boolean includeInactive, boolean exactServer, int mask, @Nullable Object marker) {
      return session.findActive((mask & 1) != 0 ? null : uuid, (mask & 2) != 0 ? null : ip, (mask & 4) != 0 ? null : type,
            (mask & 8) != 0 ? null : server, (mask & 16) != 0 ? false : includeInactive, (mask & 32) != 0 ? false : exactServer);
   }

   @Nullable
   public static Punishment findActive$default(@NotNull DatabaseSession session, @Nullable String uuid, @Nullable String ip, @Nullable BanType type, @Nullable String server, boolean includeInactive, boolean exactServer, int mask, @Nullable Object marker) {
      return findActive(session, uuid, ip, type, server, includeInactive, exactServer, mask, marker);
   }

   @Nullable
   public static Punishment findBan$default(@NotNull DatabaseSession session, @Nullable String uuid, @Nullable String ip, @Nullable BanType type, @Nullable String server, boolean includeInactive, boolean exactServer, int mask, @Nullable Object marker) {
      return findActive(session, uuid, ip, type, server, includeInactive, exactServer, mask, marker);
   }

   @Nullable
   public static Punishment findPunishment(@NotNull DatabaseSession session, @Nullable String uuid, @Nullable String ip, @Nullable BanType type, @Nullable String server, boolean includeInactive, boolean exactServer, int mask, @Nullable Object marker) {
      return findActive(session, uuid, ip, type, server, includeInactive, exactServer, mask, marker);
   }

   @Nullable
   public static Punishment findPunishment$default(@NotNull DatabaseSession session, @Nullable String uuid, @Nullable String ip, @Nullable BanType type, @Nullable String server, boolean includeInactive, boolean exactServer, int mask, @Nullable Object marker) {
      return findActive(session, uuid, ip, type, server, includeInactive, exactServer, mask, marker);
   }

   /** The active punishment of the type for the player id, on the server if one is given. */
   @Nullable
   public final Punishment findPunishment(@Nullable String uuid, @NotNull BanType type, @Nullable String server) {
      return this.findActive(uuid, null, type, server, false, false);
   }

   @Nullable
   public static Punishment findPunishment(@NotNull DatabaseSession session, @Nullable String uuid, @NotNull BanType type, @Nullable String server, int mask, @Nullable Object marker) {
      return session.findPunishment(uuid, type, (mask & 4) != 0 ? null : server);
   }

   @Nullable
   public final Punishment loadPunishment(@Nullable String uuid, @Nullable String ip, @NotNull BanType type, @Nullable String server, boolean includeInactive) {
      return this.findActive(uuid, ip, type, server, includeInactive, false);
   }

   /** The active punishment of the type for a player given by name or id, or for the address. */
   @Nullable
   public final Punishment lookup(@Nullable String player, @NotNull BanType type, @Nullable String ip, boolean includeInactive) {
      return this.findActive(player != null ? this.uuidOf(player) : null, ip, type, null, includeInactive, false);
   }

   @Nullable
   public final Punishment find(@Nullable String player, @NotNull BanType type, @Nullable String ip, boolean includeInactive) {
      return this.lookup(player, type, ip, includeInactive);
   }

   /** The newest punishment of the type that the executor made, on the server if one is given. */
   @Nullable
   public final Punishment findLatest(@Nullable String executorUuid, @NotNull BanType type, @Nullable String server) {
      if (executorUuid == null) {
         return null;
      }
      List<Object> values = new ArrayList<>();
      StringBuilder sql = new StringBuilder("SELECT * FROM ").append(this.tableOf(type)).append(" WHERE executor_uuid = ?");
      values.add(executorUuid);
      if (server != null) {
         sql.append(" AND (server_scope = ? OR server_scope = ?)");
         values.add(GLOBAL);
         values.add(server);
      }
      sql.append(" ORDER BY id DESC");
      return this.first(type, sql, values);
   }

   /**
    * The punishments of the type for the player, newest first. With {@code pendingOnly} only active ones, and of
    * the warnings only those not yet shown to the player. A limit of 0 or less means the configured limit.
    */
   @NotNull
   public final List<Punishment> loadHistory(@NotNull PlatformSender player, @NotNull BanType type, boolean pendingOnly, int limit) {
      List<Punishment> found = new ArrayList<>();
      String uuid = player.getUuid();
      if (uuid == null) {
         return found;
      }
      DatabaseTable request = DatabaseTable.forType(type);
      List<Object> values = new ArrayList<>();
      StringBuilder sql = new StringBuilder("SELECT * FROM ").append(this.table(request)).append(" WHERE uuid = ?");
      values.add(uuid);
      if (pendingOnly) {
         sql.append(" AND active = ?");
         values.add(Boolean.TRUE);
         if (request == DatabaseTable.EXTENDED) {
            sql.append(" AND notified = ?");
            values.add(Boolean.FALSE);
         }
      }
      sql.append(" ORDER BY id DESC");
      try (PreparedStatement2 statement = this.bindAll(this.prepare(sql), values)) {
         statement.getStatement().setMaxRows(limit > 0 ? limit : SqlConnection.getLimit());
         try (ResultSet rows = this.select(statement)) {
            while (rows.next()) {
               found.add(this.readEntry(rows, type));
            }
         }
         return found;
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   /** Marks the player's warnings as shown. */
   public final void removePending(@NotNull String uuid) {
      this.update(this.bindAll(this.prepare("UPDATE " + this.table(DatabaseTable.EXTENDED) + " SET notified = ? WHERE uuid = ? AND notified = ?"),
            listOf(Boolean.TRUE, uuid, Boolean.FALSE)));
   }

   /** How many punishments of any type the player got since the time. */
   public final long checkSince(@NotNull String uuid, long since) {
      long count = 0L;
      for (DatabaseTable request : DatabaseTable.Companion.getPunishmentTypes()) {
         try (PreparedStatement2 statement = this.bindAll(this.prepare("SELECT COUNT(*) FROM " + this.table(request) + " WHERE uuid = ? AND time >= ?"),
               listOf(uuid, since));
              ResultSet rows = this.select(statement)) {
            if (rows.next()) {
               count += rows.getLong(1);
            }
         } catch (SQLException e) {
            throw rethrow(e);
         }
      }
      return count;
   }

   /**
    * The step of the template's ladder that a new punishment of the player takes: how many punishments with this
    * template the player already has, at most the last step.
    */
   public final int resolveIndex(@NotNull AppliedTemplate entry, @NotNull String name, @Nullable String ip) {
      int steps = entry.getServers().size();
      if (steps <= 1) {
         return 0;
      }
      String found = this.uuidOf(name);
      String uuid = found != null ? found : name;
      long count = 0L;
      for (DatabaseTable request : DatabaseTable.Companion.getPunishmentTypes()) {
         List<Object> values = listOf(entry.getKindCode(), uuid);
         String sql = "SELECT COUNT(*) FROM " + this.table(request) + " WHERE template = ? AND (uuid = ?";
         if (ip != null) {
            sql += " OR ip = ?";
            values.add(ip);
         }
         try (PreparedStatement2 statement = this.bindAll(this.prepare(sql + ")"), values);
              ResultSet rows = this.select(statement)) {
            if (rows.next()) {
               count += rows.getLong(1);
            }
         } catch (SQLException e) {
            throw rethrow(e);
         }
      }
      return (int) Math.min(count, steps - 1);
   }

   /** Stores a new punishment. */
   public final void insert(@NotNull Punishment punishment) {
      DatabaseTable request = DatabaseTable.forType(punishment.getType());
      boolean removable = request != DatabaseTable.BASIC;
      String columns = "uuid, ip, reason, executor_uuid, executor_name, time, until, template, server_scope, server_origin, silent, ipban, active";
      List<Object> values = listOf(punishment.getUuid(), punishment.getIp(), text(punishment.getReason()), punishment.getExecutorUuid(),
            punishment.getExecutorName(), punishment.getStartTime(), punishment.getEndTime(), punishment.getKind(), punishment.getScope(),
            punishment.getComment(), punishment.isSilent(), punishment.isGlobal(), punishment.isActive() && !punishment.isRemoved());
      if (removable && punishment.isRemoved()) {
         columns += ", removed_by_name, removed_reason";
         values.add(punishment.getRemovedBy());
         values.add(punishment.getRemovedReason());
      }
      if (request == DatabaseTable.EXTENDED) {
         columns += ", notified";
         values.add(Boolean.FALSE);
      }
      StringBuilder marks = new StringBuilder();
      for (int i = 0; i < values.size(); i++) {
         marks.append(i == 0 ? "?" : ", ?");
      }
      this.update(this.bindAll(this.prepare("INSERT INTO " + this.table(request) + " (" + columns + ") VALUES (" + marks + ")"), values));
      Config config = this.getConfig();
      if (config != null && config.isDebugLevel((byte) 3)) {
         config.debug(punishment);
      }
   }

   public final void add(@NotNull Punishment punishment) {
      this.insert(punishment);
   }

   public final void addPunishment(@NotNull Punishment punishment) {
      this.insert(punishment);
   }

   /** Stores a punishment read from the table of an older version. */
   public final void migrateEntry(@NotNull Punishment punishment) {
      this.insert(punishment);
   }

   /** The id of the stored row of the punishment (the newest of the same player, time and executor), or -1. */
   public final long getId(@NotNull Punishment punishment) {
      List<Object> values = new ArrayList<>();
      StringBuilder sql = new StringBuilder("SELECT id FROM ").append(this.tableOf(punishment.getType())).append(" WHERE time = ?");
      values.add(punishment.getStartTime());
      appendEquals(sql, values, "uuid", punishment.getUuid());
      appendEquals(sql, values, "ip", punishment.getIp());
      appendEquals(sql, values, "executor_uuid", punishment.getExecutorUuid());
      sql.append(" ORDER BY id DESC");
      try (PreparedStatement2 statement = this.bindAll(this.prepare(sql), values)) {
         statement.getStatement().setMaxRows(1);
         try (ResultSet rows = this.select(statement)) {
            return rows.next() ? rows.getLong(1) : -1L;
         }
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   /**
    * Lifts the punishment in the name of the remover: the punishment is marked removed, and with {@code save} its
    * row is made inactive with the remover and the reason.
    */
   public final void process(@Nullable String removerUuid, @Nullable String removerName, @Nullable String reason, @NotNull Punishment punishment, boolean save) {
      punishment.setRemoved(true);
      punishment.setRemovedBy(removerName);
      punishment.setRemovedReason(reason);
      if (!save) {
         return;
      }
      DatabaseTable request = DatabaseTable.forType(punishment.getType());
      long id = punishment.getId();
      if (id <= 0L) {
         id = this.getId(punishment);
      }
      if (id <= 0L) {
         return;
      }
      if (request == DatabaseTable.BASIC) {
         this.update(this.bindAll(this.prepare("UPDATE " + this.table(request) + " SET active = ? WHERE id = ?"), listOf(Boolean.FALSE, id)));
         return;
      }
      this.update(this.bindAll(this.prepare("UPDATE " + this.table(request)
                  + " SET active = ?, removed_by_uuid = ?, removed_by_name = ?, removed_reason = ?, removed_time = ? WHERE id = ?"),
            listOf(Boolean.FALSE, removerUuid, removerName, reason, this.currentTime(), id)));
   }

   /** The punishment of the type in the current row. */
   @NotNull
   public final Punishment readEntry(@NotNull ResultSet row, @NotNull BanType type) {
      try {
         Punishment punishment = new Punishment(type, row.getString("uuid"), row.getString("ip"), row.getString("reason"),
               row.getString("executor_uuid"), row.getString("executor_name"), row.getString("server_scope"),
               row.getString("server_origin"), row.getLong("time"), row.getLong("until"), row.getByte("template"),
               row.getBoolean("silent"), row.getBoolean("ipban"), row.getBoolean("active"), -1L, 0, (DefaultConstructorMarker) null);
         punishment.setId(row.getLong("id"));
         if (hasColumn(row, "removed_by_name")) {
            String removedBy = row.getString("removed_by_name");
            punishment.setRemovedBy(removedBy);
            punishment.setRemovedReason(row.getString("removed_reason"));
            punishment.setRemoved(removedBy != null);
         }
         return punishment;
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   @Nullable
   private Punishment first(@NotNull BanType type, @NotNull CharSequence sql, @NotNull List<Object> values) {
      try (PreparedStatement2 statement = this.bindAll(this.prepare(sql), values)) {
         statement.getStatement().setMaxRows(1);
         try (ResultSet rows = this.select(statement)) {
            return rows.next() ? this.readEntry(rows, type) : null;
         }
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   // ---- players ----

   /** The newest record of a player given by name or id. */
   @Nullable
   public final ResolvedPlayer findPlayer(@NotNull String player) {
      String id = IdParser.parse(player);
      boolean byId = IdentifierUtils.isUuid(id);
      String column = byId ? "uuid" : "LOWER(name)";
      String value = byId ? id : player.toLowerCase(Locale.ROOT);
      try (PreparedStatement2 statement = this.bindAll(this.prepare("SELECT name, uuid, ip, date FROM " + this.table(DatabaseTable.SECONDARY)
            + " WHERE " + column + " = ? ORDER BY date DESC"), listOf(value))) {
         statement.getStatement().setMaxRows(1);
         try (ResultSet rows = this.select(statement)) {
            if (!rows.next()) {
               return null;
            }
            return new ResolvedPlayer(rows.getString("name"), rows.getString("uuid"), rows.getString("ip"), new Date(rows.getLong("date")));
         }
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   @Nullable
   public final ResolvedPlayer resolvePlayer(@NotNull String player) {
      return this.findPlayer(player);
   }

   @Nullable
   public final ResolvedPlayer lookupPlayer(@NotNull String player) {
      return this.findPlayer(player);
   }

   @Nullable
   public final ResolvedPlayer findResolvedPlayer(@NotNull String player) {
      return this.findPlayer(player);
   }

   /**
    * Records that a player was seen with the name and address: the date of the newest record is renewed when it has
    * the same name and address, otherwise (or with {@code always}) a record is added.
    */
   public final void record(@Nullable String name, @Nullable String uuid, @Nullable String ip, boolean always, boolean quiet) {
      if (uuid == null) {
         return;
      }
      String table = this.table(DatabaseTable.SECONDARY);
      long now = this.currentTime();
      if (!always) {
         try (PreparedStatement2 latest = this.bindAll(this.prepare("SELECT id, name, ip FROM " + table + " WHERE uuid = ? ORDER BY date DESC"), listOf(uuid))) {
            latest.getStatement().setMaxRows(1);
            try (ResultSet rows = this.select(latest)) {
               if (rows.next() && equal(rows.getString("name"), name) && equal(rows.getString("ip"), ip)) {
                  this.update(this.bindAll(this.prepare("UPDATE " + table + " SET date = ? WHERE id = ?"), listOf(now, rows.getLong("id"))));
                  return;
               }
            }
         } catch (SQLException e) {
            throw rethrow(e);
         }
      }
      this.update(this.bindAll(this.prepare("INSERT INTO " + table + " (date, name, uuid, ip) VALUES (?, ?, ?, ?)"), listOf(now, name, uuid, ip)));
      Config config = this.getConfig();
      if (!quiet && config != null && config.isDebugLevel((byte) 3)) {
         config.debug(name + ' ' + uuid + ' ' + ip);
      }
   }

   public static void record$default(@NotNull DatabaseSession session, @Nullable String name, @Nullable String uuid, @Nullable String ip, boolean always, boolean quiet, int mask, @Nullable Object marker) {
      session.record(name, uuid, ip, (mask & 8) != 0 ? false : always, (mask & 16) != 0 ? false : quiet);
   }

   public static void execute(@NotNull DatabaseSession session, @Nullable String name, @Nullable String uuid, @Nullable String ip, boolean always, boolean quiet, int mask, @Nullable Object marker) {
      record$default(session, name, uuid, ip, always, quiet, mask, marker);
   }

   /** Records the player and gives it back; {@code always} as in {@link #record}. */
   @NotNull
   public final ResolvedPlayer cachePlayer(@NotNull ResolvedPlayer player, boolean always) {
      this.record(player.getName(), player.getUuid(), player.getExtra(), always, false);
      return player;
   }

   @NotNull
   public static ResolvedPlayer cachePlayer$default(@NotNull DatabaseSession session, @NotNull ResolvedPlayer player, boolean always, int mask, @Nullable Object marker) {
      return session.cachePlayer(player, (mask & 2) != 0 ? false : always);
   }

   /** Forgets every record of the player. */
   public final void removeTarget(@NotNull ResolvedPlayer player) {
      if (player.getUuid() != null) {
         this.update(this.bindAll(this.prepare("DELETE FROM " + this.table(DatabaseTable.SECONDARY) + " WHERE uuid = ?"), listOf(player.getUuid())));
      }
   }

   // ---- lists ----

   /** Whether the player is on the list of the kind. */
   public final boolean hasEntry(@NotNull String uuid, @NotNull BanType list) {
      try (PreparedStatement2 statement = this.bindAll(this.prepare("SELECT COUNT(*) FROM " + this.table(DatabaseTable.REQUIRED) + " WHERE uuid = ? AND list = ?"),
            listOf(uuid, list.ordinal()));
           ResultSet rows = this.select(statement)) {
         return rows.next() && rows.getLong(1) > 0L;
      } catch (SQLException e) {
         throw rethrow(e);
      }
   }

   /** Puts the player on the list with the code (the ordinal of a {@link BanType}). */
   public final void addEntry(@NotNull String uuid, int list) {
      this.update(this.bindAll(this.prepare("INSERT INTO " + this.table(DatabaseTable.REQUIRED) + " (uuid, list, date) VALUES (?, ?, ?)"),
            listOf(uuid, list, this.currentTime())));
   }

   /** Takes the player off every list. */
   public final void removeEntry(@NotNull String uuid) {
      this.update(this.bindAll(this.prepare("DELETE FROM " + this.table(DatabaseTable.REQUIRED) + " WHERE uuid = ?"), listOf(uuid)));
   }

   // ---- events for the other servers ----

   /** Leaves an event for the other servers that share the database. */
   public final void broadcast(@NotNull EventType type, @Nullable CharSequence message, long value) {
      this.update(this.bindAll(this.prepare("INSERT INTO " + this.table(DatabaseTable.OPTIONAL) + " (origin, type, message, value, time) VALUES (?, ?, ?, ?, ?)"),
            listOf(this.settings().getServerName(), String.valueOf(type), text(message), value, this.currentTime())));
   }

   public static void broadcast$default(@NotNull DatabaseSession session, @NotNull EventType type, @Nullable CharSequence message, long value, int mask, @Nullable Object marker) {
      session.broadcast(type, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? 0L : value);
   }

   public static void update(@NotNull DatabaseSession session, @NotNull EventType type, @Nullable CharSequence message, long value, int mask, @Nullable Object marker) {
      broadcast$default(session, type, message, value, mask, marker);
   }

   // ---- helpers ----

   @NotNull
   private PreparedStatement2 bindAll(@NotNull PreparedStatement2 statement, @NotNull List<Object> values) {
      for (Object value : values) {
         statement.bind(value);
      }
      return statement;
   }

   @NotNull
   private static List<Object> listOf(Object... values) {
      List<Object> list = new ArrayList<>(values.length + 2);
      for (Object value : values) {
         list.add(value);
      }
      return list;
   }

   private static void appendEquals(@NotNull StringBuilder sql, @NotNull List<Object> values, @NotNull String column, @Nullable Object value) {
      if (value == null) {
         sql.append(" AND ").append(column).append(" IS NULL");
      } else {
         sql.append(" AND ").append(column).append(" = ?");
         values.add(value);
      }
   }

   private static boolean hasColumn(@NotNull ResultSet row, @NotNull String column) throws SQLException {
      ResultSetMetaData meta = row.getMetaData();
      for (int i = 1; i <= meta.getColumnCount(); i++) {
         if (column.equalsIgnoreCase(meta.getColumnLabel(i))) {
            return true;
         }
      }
      return false;
   }

   @Nullable
   private static String text(@Nullable CharSequence value) {
      return value != null ? value.toString() : null;
   }

   private static boolean equal(@Nullable String first, @Nullable String second) {
      return first == null ? second == null : first.equalsIgnoreCase(second);
   }

   /** The id of a player given by id or by name (from the players table), or null for a name never seen. */
   @Nullable
   private String uuidOf(@NotNull String player) {
      String id = IdParser.parse(player);
      if (IdentifierUtils.isUuid(id)) {
         return id;
      }
      ResolvedPlayer found = this.findPlayer(player);
      return found != null ? found.getUuid() : null;
   }

   @SuppressWarnings("unchecked")
   static <T extends Throwable> RuntimeException rethrow(@NotNull Throwable thrown) throws T {
      throw (T) thrown;
   }

   /** The platform the plugin runs on, by the index of {@link PluginBridge#getStatus()}. */
   enum ServerType {
      BUKKIT(0),
      BUNGEE(1),
      VELOCITY(2);

      private final int id;

      ServerType(int id) {
         this.id = id;
      }

      public final int getId() {
         return this.id;
      }

      @NotNull
      static ServerType of(int id) {
         for (ServerType type : values()) {
            if (type.id == id) {
               return type;
            }
         }
         return BUKKIT;
      }
   }

   /** The active mutes by player id. */
   static final class Cache {
      private final Map<UUID, Punishment> map = new ConcurrentHashMap<>();

      public final void put(@NotNull String uuid, @NotNull Punishment punishment) {
         this.map.put(UUID.fromString(uuid), punishment);
      }

      @NotNull
      public final Map<UUID, Punishment> getMap() {
         return this.map;
      }
   }

   /** The mute cache that {@link #getCache()} gives a session, for code that holds none (the chat checks). */
   @NotNull
   static Cache mutes() {
      return CACHE;
   }
}
