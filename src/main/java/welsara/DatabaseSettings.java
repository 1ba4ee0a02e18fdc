/*
 * Loads the plugin's database, table, connection-pool and behaviour settings once from a
 * FileConfiguration2 and exposes them through getters. The constructor first lets a JSON object
 * from an environment variable overwrite config entries, then reads each setting in a fixed order.
 * Along the way it normalises some values: the dialect is lower-cased and aliased, engine names
 * are mapped, table names are checked and list entries are padded with a space. It also turns each
 * configured sub-section into a CooldownGroup. resolveSecret reads or creates a token in a
 * separate file and pairs it with a server id; the constructor calls it near its end through the
 * mask bridge. Only serverKey, secret and dialect can change after construction, and many getters
 * return the same field under another name.
 */
package welsara;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * Built once per plugin and config pair. The constructor hands the new instance to the Config
 * logger through setSettings before it reads any setting.
 */
final class DatabaseSettings {
    /**
     * The server id: the first element of the pair from resolveSecret. It is not final, so
     * setServerKey can replace it after construction.
     */
    private String serverKey;
    /**
     * The token: the second element of the pair from resolveSecret. It is either the stored
     * 32-character value or a fresh randomUuid() result.
     */
    @NotNull
    private String secret;
    /**
     * The configured dialect, lower-cased with Locale.ENGLISH and replaced by one fixed name when
     * it starts with a set prefix. getDialect, getDriver, getDatabaseType and getTypeId all return
     * it.
     */
    @NotNull
    private String dialect;
    /**
     * Taken from the config as given. getPort treats the text after its last colon as the port.
     */
    @NotNull
    private final String host;
    /**
     * Comes from the config, unless the dialect matches the one tested in the constructor and the
     * side file there exists; that file's value then takes over.
     */
    @NotNull
    private final String username;
    /**
     * Follows the same side-file override as username: the config value is kept when the file is
     * absent, lacks the key or fails to load.
     */
    @NotNull
    private final String password;
    @NotNull
    private final String database;
    @NotNull
    private final String tablePrefix;
    /**
     * Either the configured text or one fixed replacement when the lower-cased text matches one of
     * four aliases.
     */
    @NotNull
    private final String engine;
    @NotNull
    private final String serverName;
    /**
     * The configured list or six built-in names. When the first entry is not the default first
     * name, the whole list is replaced by the defaults.
     */
    @NotNull
    private final String[] tableNames;
    private final int minConnections;
    private final int maxConnections;
    /**
     * This and the three timing fields below are read as text, parsed as a double and truncated to
     * long. A configured "1500.9" therefore becomes 1500.
     */
    private final long maxLifetime;
    private final long idleTimeout;
    private final long keepaliveTime;
    private final long connectionTimeout;
    private final boolean cacheEnabled;
    /**
     * Each entry ends in exactly one added space when it had none, so "ban" is stored as "ban ".
     * prefixSet keeps the raw entries.
     */
    @NotNull
    private final List prefixes;
    /**
     * Built from the same raw entries as prefixes but without the padding. Duplicates collapse, so
     * two "ban" entries give one set element.
     */
    @NotNull
    private final Set prefixSet;
    /**
     * Padded the same way as prefixes: "mute" becomes "mute ", while "mute " stays unchanged.
     */
    @NotNull
    private final List suffixes;
    /**
     * The unpadded, duplicate-free counterpart of suffixes.
     */
    @NotNull
    private final Set suffixSet;
    @NotNull
    private final String[] exemptNames;
    private final boolean logQueries;
    private final boolean debugLogging;
    @NotNull
    private final String timezone;
    private final boolean checkUpdates;
    @NotNull
    private final String jdbcUrl;
    @NotNull
    private final String[] connectionProperties;
    @NotNull
    private final String[] initStatements;
    private final boolean sendNotices;
    private final boolean autoReconnect;
    @NotNull
    private final String punishmentTable;
    @NotNull
    private final String bansTable;
    @NotNull
    private final String mutesTable;
    @NotNull
    private final String warnsTable;
    @NotNull
    private final String kicksTable;
    @NotNull
    private final String historyTable;
    @NotNull
    private final String ipBansTable;
    @NotNull
    private final String charset;
    @NotNull
    private final String encoding;
    private final int schemaVersion;
    /**
     * Read with a default of 5 and clamped below at 0, so a configured -3 gives 0.
     */
    private final int maxHistory;
    private final int connectTimeoutMs;
    private final long expiryMs;
    /**
     * The String.hashCode of a config value, or of a value derived from HashHolder.value. It is
     * stored as long but always lies in the int range.
     */
    private final long serverHash;
    private final int maxResults;
    private final int batchSize;
    private final boolean fastLookup;
    private final boolean notifyExpired;
    private final boolean autoCleanup;
    private final boolean bansEnabled;
    private final boolean mutesEnabled;
    private final boolean warnsEnabled;
    private final boolean kicksEnabled;
    private final boolean legacyMode;
    private final boolean lockTables;
    private final boolean lowercase;
    private final boolean cleanup;
    private final boolean showCount;
    private final boolean strictMode;
    private final boolean warnOnMissing;
    private final boolean validateSchema;
    private final boolean migrateData;
    private final boolean lazyLoad;
    private final boolean showSql;
    private final boolean sortEntries;
    private final boolean devMode;
    private final boolean asyncWrites;
    private final boolean cacheFlush;
    private final boolean ignoreCase;
    private final boolean groupEnabled;
    private final boolean alertOnJoin;
    private final boolean forceUtc;
    private final boolean notifyStaff;
    private final boolean kickOnBan;
    private final boolean allowFallback;
    private final boolean hideIp;
    private final boolean tempBanAllowed;
    private final boolean showPrefix;
    private final boolean playerNotify;
    private final boolean logActions;
    private final boolean dedupe;
    private final boolean exemptOps;
    private final boolean sendToConsole;
    private final boolean checkExpired;
    /**
     * Read with a default of 1 and capped above at 2. There is no lower clamp, so -1 stays -1.
     */
    private final byte logLevel;
    private final boolean showReason;
    private final boolean requireSilent;
    private final boolean trackIp;
    /**
     * True only when the config switch is on and plugin.getStatus() returns 0. The same switch
     * with any other status gives false.
     */
    private final boolean isolated;
    private final boolean compressLogs;
    private final boolean batchMode;
    private final boolean keepHistory;
    private final boolean antiSpam;
    /**
     * True when at least one whitelist entry passes Validator.isPattern. It is computed once in
     * the constructor, so later changes to the whitelist do not update it.
     */
    private final boolean hasPatterns;
    private final boolean allowUnicode;
    @NotNull
    private final String messagesPrefix;
    @NotNull
    private final String[] motdLines;
    @NotNull
    private final String[] helpLines;
    @NotNull
    private final String[] loadOrder;
    @NotNull
    private final List aliases;
    @NotNull
    private final List punishments;
    /**
     * A mutable set built from the configured list, so duplicate entries appear once.
     */
    @NotNull
    private final Set ignoredUuids;
    /**
     * Read from one key, falling back to the list under a second key when the first key is absent.
     * It is empty when both keys are absent.
     */
    @NotNull
    private final List whitelist;
    @NotNull
    private final Set blacklist;
    private final long timeoutMs;
    /**
     * Read with a default of 60 and clamped below at 40, so a configured 20 gives 40.
     */
    private final long minDelay;
    private final int retryCount;
    private final int maxPageSize;
    private final int maxBanLength;
    /**
     * The configured value, default 16, narrowed to byte and then passed through
     * PunishmentKinds.normalize.
     */
    private final byte mode;

    /**
     * Supplies the data folder, file loading, logger, status and the Config logger that the
     * constructor and resolveSecret both use.
     */
    @NotNull
    private final PluginBridge plugin;

    /**
     * Changed by the constructor: environment overrides are written into it, and defaults are
     * added for every list key it reads.
     */
    @NotNull
    private final FileConfiguration2 config;

    @NotNull
    public final String getServerKey() {
        return serverKey;
    }

    /**
     * Replaces only the in-memory id. Nothing in this class writes it back to the token file.
     */
    public final void setServerKey(@NotNull String serverKey) {
        this.serverKey = serverKey;
    }

    @NotNull
    public final String getSecret() {
        return secret;
    }

    /**
     * Replaces only the in-memory token. The file written by resolveSecret keeps its old value.
     */
    public final void setSecret(@NotNull String secret) {
        this.secret = secret;
    }

    @NotNull
    public final String getDialect() {
        return dialect;
    }

    /**
     * Stores the value as given, skipping the lower-casing and prefix aliasing that the
     * constructor applies.
     */
    public final void setDialect(@NotNull String dialect) {
        this.dialect = dialect;
    }

    @NotNull
    public final String getHost() {
        return host;
    }

    @NotNull
    public final String getUsername() {
        return username;
    }

    @NotNull
    public final String getPassword() {
        return password;
    }

    @NotNull
    public final String getDatabase() {
        return database;
    }

    @NotNull
    public final String getTablePrefix() {
        return tablePrefix;
    }

    @NotNull
    public final String getEngine() {
        return engine;
    }

    @NotNull
    public final String getServerName() {
        return serverName;
    }

    /**
     * Returns the field's own array without a copy, so a caller that writes into it changes what
     * later calls see.
     */
    @NotNull
    public final String[] getTableNames() {
        return tableNames;
    }

    /**
     * Read with a default of 1.
     */
    public final int getMinConnections() {
        return minConnections;
    }

    /**
     * Read with a default of 10. getPoolMaximum and getPoolSize return the same value.
     */
    public final int getMaxConnections() {
        return maxConnections;
    }

    public final long getMaxLifetime() {
        return maxLifetime;
    }

    public final long getIdleTimeout() {
        return idleTimeout;
    }

    public final long getKeepaliveTime() {
        return keepaliveTime;
    }

    /**
     * Read with a default of true.
     */
    public final boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Returns the padded list itself. getPunishedBlockedCommands returns the same object.
     */
    @NotNull
    public final List getPrefixes() {
        return prefixes;
    }

    @NotNull
    public final Set getPrefixSet() {
        return prefixSet;
    }

    @NotNull
    public final List getSuffixes() {
        return suffixes;
    }

    @NotNull
    public final Set getSuffixSet() {
        return suffixSet;
    }

    /**
     * An empty array when its key is absent. getExemptions returns the same array.
     */
    @NotNull
    public final String[] getExemptNames() {
        return exemptNames;
    }

    public final boolean isLogQueries() {
        return logQueries;
    }

    public final boolean isDebugLogging() {
        return debugLogging;
    }

    @NotNull
    public final String getTimezone() {
        return timezone;
    }

    public final boolean isCheckUpdates() {
        return checkUpdates;
    }

    /**
     * getPermissionWorld returns this same string.
     */
    @NotNull
    public final String getJdbcUrl() {
        return jdbcUrl;
    }

    /**
     * An empty array when its key is absent. getExemptGroups and getGroups return the same array.
     */
    @NotNull
    public final String[] getConnectionProperties() {
        return connectionProperties;
    }

    @NotNull
    public final String[] getInitStatements() {
        return initStatements;
    }

    public final boolean isSendNotices() {
        return sendNotices;
    }

    public final boolean isAutoReconnect() {
        return autoReconnect;
    }

    /**
     * getConsoleName returns this same value.
     */
    @NotNull
    public final String getPunishmentTable() {
        return punishmentTable;
    }

    /**
     * getKey and getDefaultTarget return this same value.
     */
    @NotNull
    public final String getBansTable() {
        return bansTable;
    }

    @NotNull
    public final String getMutesTable() {
        return mutesTable;
    }

    @NotNull
    public final String getWarnsTable() {
        return warnsTable;
    }

    @NotNull
    public final String getKicksTable() {
        return kicksTable;
    }

    @NotNull
    public final String getHistoryTable() {
        return historyTable;
    }

    @NotNull
    public final String getIpBansTable() {
        return ipBansTable;
    }

    @NotNull
    public final String getCharset() {
        return charset;
    }

    @NotNull
    public final String getEncoding() {
        return encoding;
    }

    public final int getSchemaVersion() {
        return schemaVersion;
    }

    public final int getMaxHistory() {
        return maxHistory;
    }

    public final int getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    /**
     * Parsed as a double and truncated, like the pool timings. getDefaultCooldown and getCooldown
     * return it too.
     */
    public final long getExpiryMs() {
        return expiryMs;
    }

    /**
     * getValue returns this same hash.
     */
    public final long getServerHash() {
        return serverHash;
    }

    public final int getMaxResults() {
        return maxResults;
    }

    public final int getBatchSize() {
        return batchSize;
    }

    public final boolean isFastLookup() {
        return fastLookup;
    }

    public final boolean isAutoCleanup() {
        return autoCleanup;
    }

    public final boolean isBansEnabled() {
        return bansEnabled;
    }

    public final boolean isMutesEnabled() {
        return mutesEnabled;
    }

    public final boolean isWarnsEnabled() {
        return warnsEnabled;
    }

    public final boolean isKicksEnabled() {
        return kicksEnabled;
    }

    public final boolean isLegacyMode() {
        return legacyMode;
    }

    public final boolean isLockTables() {
        return lockTables;
    }

    public final boolean isLowercase() {
        return lowercase;
    }

    public final boolean isCleanup() {
        return cleanup;
    }

    public final boolean isShowCount() {
        return showCount;
    }

    public final boolean isStrictMode() {
        return strictMode;
    }

    public final boolean isWarnOnMissing() {
        return warnOnMissing;
    }

    public final boolean isValidateSchema() {
        return validateSchema;
    }

    public final boolean isMigrateData() {
        return migrateData;
    }

    public final boolean isLazyLoad() {
        return lazyLoad;
    }

    public final boolean isShowSql() {
        return showSql;
    }

    public final boolean isSortEntries() {
        return sortEntries;
    }

    public final boolean isDevMode() {
        return devMode;
    }

    public final boolean isAsyncWrites() {
        return asyncWrites;
    }

    public final boolean isCacheFlush() {
        return cacheFlush;
    }

    public final boolean isIgnoreCase() {
        return ignoreCase;
    }

    public final boolean isGroupEnabled() {
        return groupEnabled;
    }

    public final boolean isAlertOnJoin() {
        return alertOnJoin;
    }

    public final boolean isForceUtc() {
        return forceUtc;
    }

    public final boolean isNotifyStaff() {
        return notifyStaff;
    }

    public final boolean isKickOnBan() {
        return kickOnBan;
    }

    public final boolean isAllowFallback() {
        return allowFallback;
    }

    public final boolean isHideIp() {
        return hideIp;
    }

    public final boolean isTempBanAllowed() {
        return tempBanAllowed;
    }

    public final boolean isShowPrefix() {
        return showPrefix;
    }

    public final boolean isPlayerNotify() {
        return playerNotify;
    }

    public final boolean isLogActions() {
        return logActions;
    }

    public final boolean isDedupe() {
        return dedupe;
    }

    public final boolean isExemptOps() {
        return exemptOps;
    }

    public final boolean isSendToConsole() {
        return sendToConsole;
    }

    public final boolean isCheckExpired() {
        return checkExpired;
    }

    /**
     * Capped at 2 when read, with no lower clamp applied.
     */
    public final byte getLogLevel() {
        return logLevel;
    }

    public final boolean isShowReason() {
        return showReason;
    }

    public final boolean isRequireSilent() {
        return requireSilent;
    }

    public final boolean isTrackIp() {
        return trackIp;
    }

    public final boolean isIsolated() {
        return isolated;
    }

    public final boolean isCompressLogs() {
        return compressLogs;
    }

    public final boolean isBatchMode() {
        return batchMode;
    }

    public final boolean isKeepHistory() {
        return keepHistory;
    }

    public final boolean isAntiSpam() {
        return antiSpam;
    }

    public final boolean isHasPatterns() {
        return hasPatterns;
    }

    public final boolean isAllowUnicode() {
        return allowUnicode;
    }

    @NotNull
    public final String getMessagesPrefix() {
        return messagesPrefix;
    }

    /**
     * An empty array when its key is absent. getAllowedNames returns the same array.
     */
    @NotNull
    public final String[] getMotdLines() {
        return motdLines;
    }

    /**
     * An empty array when its key is absent. getIgnoredNames returns it, and the constructor's
     * debug summary prints it.
     */
    @NotNull
    public final String[] getHelpLines() {
        return helpLines;
    }

    /**
     * Five built-in entries when its key is absent. getLibraryUrls returns the same array.
     */
    @NotNull
    public final String[] getLoadOrder() {
        return loadOrder;
    }

    @NotNull
    public final List getAliases() {
        return aliases;
    }

    /**
     * One CooldownGroup for each config sub-section that is itself a section, in the order the
     * config lists the keys.
     */
    @NotNull
    public final List getPunishments() {
        return punishments;
    }

    /**
     * Returns the mutable set itself, so additions by a caller persist. exemptNames() returns the
     * same set.
     */
    @NotNull
    public final Set getIgnoredUuids() {
        return ignoredUuids;
    }

    @NotNull
    public final List getWhitelist() {
        return whitelist;
    }

    @NotNull
    public final Set getBlacklist() {
        return blacklist;
    }

    public final long getTimeoutMs() {
        return timeoutMs;
    }

    /**
     * Never below 40 after construction. getRetryDelay returns the same value.
     */
    public final long getMinDelay() {
        return minDelay;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final int getMaxPageSize() {
        return maxPageSize;
    }

    public final int getMaxBanLength() {
        return maxBanLength;
    }

    public final byte getMode() {
        return mode;
    }

    public final boolean isNotifyExpired() {
        return notifyExpired;
    }

    /**
     * Returns the dialect field as getDialect does, so a value passed to setDialect shows here as
     * well.
     */
    @NotNull
    public final String getDriver() {
        return dialect;
    }

    /**
     * Also returns the dialect field.
     */
    @NotNull
    public final String getDatabaseType() {
        return dialect;
    }

    /**
     * Also returns the dialect field.
     */
    @NotNull
    public final String getTypeId() {
        return dialect;
    }

    /**
     * Returns host unchanged, including any ":port" part that getPort reads.
     */
    @NotNull
    public final String getAddress() {
        return host;
    }

    /**
     * The same value as getDatabase.
     */
    @NotNull
    public final String getDatabaseName() {
        return database;
    }

    /**
     * Returns the engine after the constructor's alias mapping.
     */
    @NotNull
    public final String getFlags() {
        return engine;
    }

    /**
     * The same array as getTableNames, including the fallback to the six defaults.
     */
    @NotNull
    public final String[] getDriverDefinitions() {
        return tableNames;
    }

    /**
     * The same value as getMinConnections.
     */
    public final int getPoolMinimum() {
        return minConnections;
    }

    public final int getPoolMaximum() {
        return maxConnections;
    }

    /**
     * Returns maxConnections, not a separate size setting.
     */
    public final int getPoolSize() {
        return maxConnections;
    }

    /**
     * The only getter for connectionTimeout, which is parsed and truncated like the other pool
     * timings.
     */
    public final long getTimeout() {
        return connectionTimeout;
    }

    /**
     * The same CooldownGroup list as getPunishments.
     */
    @NotNull
    public final List getRecords() {
        return punishments;
    }

    public final long getDefaultCooldown() {
        return expiryMs;
    }

    /**
     * The hash computed at the end of the expiry handling in the constructor.
     */
    public final long getValue() {
        return serverHash;
    }

    /**
     * Returns the padded prefixes list, with entries like "ban ".
     */
    @NotNull
    public final List getPunishedBlockedCommands() {
        return prefixes;
    }

    /**
     * Returns the raw prefix set, with entries like "ban" and no added space.
     */
    @NotNull
    public final Set getPunishedExemptCommands() {
        return prefixSet;
    }

    /**
     * Returns the padded suffixes list.
     */
    @NotNull
    public final List getBlockedCommands() {
        return suffixes;
    }

    /**
     * Returns the raw suffix set.
     */
    @NotNull
    public final Set getExemptCommands() {
        return suffixSet;
    }

    @NotNull
    public final String[] getExemptions() {
        return exemptNames;
    }

    /**
     * Returns allowUnicode, which is read with a default of false.
     */
    public final boolean isEnabled() {
        return allowUnicode;
    }

    @NotNull
    public final String[] getAllowedNames() {
        return motdLines;
    }

    @NotNull
    public final String[] getIgnoredNames() {
        return helpLines;
    }

    @NotNull
    public final String[] getLibraryUrls() {
        return loadOrder;
    }

    /**
     * Returns messagesPrefix, which comes from a single config string with a default.
     */
    @NotNull
    public final String getMainUrl() {
        return messagesPrefix;
    }

    public final long getRetryDelay() {
        return minDelay;
    }

    /**
     * Returns isolated, so it is false whenever plugin status was not 0 at construction.
     * isRawAllowed returns the same field.
     */
    public final boolean bypassCheck() {
        return isolated;
    }

    /**
     * Returns the normalised mode byte, default 16 before normalisation.
     */
    public final byte maxNameLength() {
        return mode;
    }

    /**
     * Returns a pair of server id and token. The id comes from the config; an id that Validator
     * rejects is logged and replaced by a fixed fallback. The token comes from a file in the
     * plugin's data folder: a stored value of exactly 32 characters is reused, anything else is
     * replaced by randomUuid(). The file is saved when one is true, when it did not exist, or when
     * the token was regenerated. Otherwise the Config logger is switched off.
     */
    @NotNull
    public final Pair2 resolveSecret(boolean one) {
        // The Config logger is used here for messages and is switched off on the no-write and
        // failure paths.
        final Config logger = (Config) plugin.getPlugin(Config.class);
        String serverId = config.getString(strings[22], strings[23]);
        // An invalid id is logged together with its rejected text before the fallback replaces it.
        if (Validator.INSTANCE.isInvalid(serverId)) {
            logger.log((Object) (strings[24] + serverId + strings[25]));
            serverId = strings[26];
        }

        String token = null;
        File folder = this.plugin.getDataFolder();
        File file = new File(folder, strings[27]);

        try {
            // Rewrite the stored token when forced or when the file is new.
            boolean write = one || !file.exists();
            // Loaded even when the file does not exist yet. In that case write is already true, so
            // the token ends up saved.
            FileConfiguration2 secretConfig = this.plugin.loadFile(file);
            String stored = secretConfig.getString(strings[28], null);

            // Only a 32-character stored value is accepted; anything else is regenerated.
            if (stored != null && stored.length() == 32) {
                token = stored;
            } else {
                token = this.randomUuid();
                write = true;
            }

            if (write) {
                secretConfig.set(strings[29], (Object) token);
                secretConfig.save();
            } else {
                // The token was reused unchanged, so nothing is saved and the logger is disabled.
                logger.setEnabled(false);
            }
        } catch (Exception exc) {
            // Any failure while loading, reading or saving ends up here. The stack trace is
            // printed, the logger is disabled and the method goes on, so the constructor still
            // gets a pair.
            exc.printStackTrace();
            logger.setEnabled(false);
        }

        // token is null here only when the failure came before it was assigned. The fresh value is
        // not saved, so the next call generates yet another.
        if (token == null) {
            token = this.randomUuid();
        }

        Pair2 pair = PairFactory.create(serverId, token);
        // Only the server id is put in this message; the token is never logged here.
        if (logger.isLevelEnabled((byte) 10)) {
            logger.log((Object) (strings[30] + (String) pair.getFirst() + '"'));
        }

        return pair;
    }

    // Default-argument bridge: bit 0 of the mask means "use false for one".
    public static Pair2 resolveSecret(DatabaseSettings settings, boolean one, int mask, Object marker) {
        // With mask 1, which is what the constructor passes, one is always false. The token file
        // is then written only when it is missing or holds no 32-character value.
        if ((mask & 1) != 0) {
            one = false;
        }

        return settings.resolveSecret(one);
    }

    /**
     * Each call formats a new random UUID through UuidFormatter.DEFAULT, so two calls differ.
     */
    @NotNull
    public final String randomUuid() {
        return UuidFormatter.DEFAULT.format(UUID.randomUUID());
    }

    @NotNull
    public final PluginBridge getPlugin() {
        return plugin;
    }

    @NotNull
    public final FileConfiguration2 getConfig() {
        return config;
    }

    /**
     * The order of steps matters. plugin and config are assigned first because every later step
     * reads them. Environment overrides are applied before any setting is read, so they reach
     * every field. resolveSecret runs late, after the lists and flags before it have been read.
     * The warnings and the debug summary come last because they inspect fields assigned earlier.
     */
    public DatabaseSettings(@NotNull PluginBridge plugin, @NotNull FileConfiguration2 config) {
        this.plugin = plugin;
        this.config = config;

        Config logger = (Config) this.plugin.getPlugin(Config.class);
        // Registers this instance with the Config logger while every setting field is still
        // unassigned.
        logger.setSettings(this);
        try {
            // A failing broadcast is only logged through the Config logger and does not stop
            // construction.
            this.plugin.broadcast(strings[32]);
        } catch (Exception exc) {
            logger.logError(exc);
        }

        // Settings supplied through the environment override the configuration file.
        String envOverride = System.getenv(strings[33]);
        if (envOverride != null) {
            this.getPlugin().getLogger().info(strings[34]);
            // The variable's text is parsed as JSON and cast to HashMap. Text that parses to
            // anything other than a map makes the cast throw, and construction fails.
            Object parsed = new JsonParser().parse(envOverride);

            // Each top-level key is written as a config path with its value as parsed. A JSON
            // object {"a":1} therefore sets path "a" to 1 and overrides what config.yml held.
            for (Map.Entry<?, ?> entry : ((HashMap<?, ?>) parsed).entrySet()) {
                this.getConfig().set((String) entry.getKey(), entry.getValue());
            }
        }

        // Negative values become 0, and the result is then narrowed to byte, so 300 wraps to 44.
        logger.setLevel((byte) Math.max(0, this.config.getInt(strings[36], 0)));
        this.legacyMode = this.config.getBoolean(strings[37], false);
        String configuredDialect = this.config.getString(strings[38], strings[39]);
        // Locale.ENGLISH keeps the lower-casing independent of the server's locale, for example
        // Turkish dotless-i rules.
        this.dialect = configuredDialect.toLowerCase(Locale.ENGLISH);

        // Any dialect that starts with this prefix collapses to one fixed name, so later equality
        // checks only need to test that name.
        if (StringUtils.startsWith(this.dialect, strings[41], false, 2, null)) {
            this.dialect = strings[42];
        }

        String host = this.config.getString(strings[43], strings[44]);
        String database = this.config.getString(strings[45], strings[46]);
        String username = this.config.getString(strings[47], strings[48]);
        String password = this.config.getString(strings[49], strings[50]);

        // The side file is consulted only for this one dialect. Its keys are read with the config
        // values as defaults, and any exception leaves the config credentials in place.
        if (Equality.areEqual(this.dialect, strings[51])) {
            try {
                File dataFolder = this.plugin.getDataFolder();
                File file = new File(dataFolder, strings[52]);
                if (file.exists()) {
                    FileConfiguration2 dbConfig = this.plugin.loadFile(file);
                    username = dbConfig.getString(strings[53], username);
                    password = dbConfig.getString(strings[54], password);
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }

        // The locals are stored only now, after the optional side-file override.
        this.host = host;
        this.username = username;
        this.password = password;
        this.database = database;
        this.tablePrefix = this.config.getString(strings[55], strings[56]);
        String engineName = this.config.getString(strings[57], strings[58]);

        // The exact-match test is case-sensitive, but the alias test lower-cases the name first.
        // "ABC" can therefore match a lower-case alias while failing the first test.
        if (!Equality.areEqual(engineName, strings[59])) {
            String[] engineAliases = new String[]{strings[60], strings[61], strings[62], strings[63]};
            if (ArrayUtils.contains(engineAliases, engineName.toLowerCase(Locale.ENGLISH))) {
                engineName = strings[65];
            }
        }

        this.engine = engineName;
        this.serverName = this.config.getString(strings[66], strings[67]);

        String defaultName = strings[68];
        String[] defaultTables = new String[]{defaultName, strings[69], strings[70], strings[71], strings[72], strings[73]};

        String key = strings[74];
        // A separate copy is used as the default, so the array registered with addDefault is not
        // the one that may be kept as the final value.
        String[] tableDefaults = Arrays.copyOf(defaultTables, defaultTables.length);
        // The configured list is used when its key exists, otherwise a copy of the defaults.
        String[] virtualNames = !this.getConfig().contains(key)
                ? Arrays.copyOf(tableDefaults, tableDefaults.length)
                : (String[]) this.getConfig().getList(key).toArray(new String[0]);
        // Registers the defaults with the config; the values already read above are left alone.
        this.getConfig().addDefault(key, Arrays.asList(tableDefaults));

        // The first table must keep its default name; otherwise fall back to the defaults.
        if (!Equality.areEqual(ArrayUtils.getOrNull(virtualNames, 0), defaultName)) {
            // The whole configured list is dropped, including any valid later entries. An empty
            // list also lands here, because getOrNull returns null for index 0.
            virtualNames = defaultTables;
            logger.log(strings[76] + defaultName + strings[77]);
        }

        this.tableNames = virtualNames;
        // The pool size limits are plain integers with defaults 1 and 10.
        this.minConnections = this.config.getInt(strings[78], 1);
        this.maxConnections = this.config.getInt(strings[79], 10);
        // Each pool timing falls back to its default string's parsed value when the configured
        // text does not parse as a number.
        this.maxLifetime = (long) Numbers.INSTANCE.parseDouble(this.getConfig().getString(strings[80], strings[81]), Numbers.INSTANCE.parseDouble(strings[81], 0.0D));
        this.idleTimeout = (long) Numbers.INSTANCE.parseDouble(this.getConfig().getString(strings[82], strings[83]), Numbers.INSTANCE.parseDouble(strings[83], 0.0D));
        this.keepaliveTime = (long) Numbers.INSTANCE.parseDouble(this.getConfig().getString(strings[84], strings[85]), Numbers.INSTANCE.parseDouble(strings[85], 0.0D));
        this.connectionTimeout = (long) Numbers.INSTANCE.parseDouble(this.getConfig().getString(strings[86], strings[87]), Numbers.INSTANCE.parseDouble(strings[87], 0.0D));

        // Each key under this section is a named group. Keys whose value is not a section give a
        // null node and are skipped without a warning.
        ConfigNode cfg = config.getSection(strings[88]);
        List<CooldownGroup> records = new ArrayList<>();

        if (cfg != null) {
            for (String name : (Iterable<String>) cfg.getKeys(false)) {
                ConfigNode node = cfg.getSection(name);

                if (node != null) {
                    // Three fields are required. Each missing one only produces a warning, and the
                    // group is still built with default values.
                    String[] fields = new String[]{strings[90], strings[91], strings[92]};
                    List<String> missing = new ArrayList<>();

                    for (String field : fields) {
                        if (node.get(field) == null) {
                            missing.add(field);
                        }
                    }

                    // The list is pre-sized to the number of missing fields.
                    List<CharSequence> warnings = new ArrayList<>(CollectionFunctions.collectionSizeOrDefault((Iterable) missing, 10));
                    for (String missingKey : missing) {
                        String warning = strings[93] + name + strings[94] + missingKey + strings[95];
                        String suffix = strings[96];
                        // The extra suffix text is appended only when it is non-empty.
                        warnings.add(suffix.length() > 0 ? warning + strings[97] + suffix : warning);
                    }

                    Logger pluginLogger = this.getPlugin().getLogger();
                    for (CharSequence warning : warnings) {
                        pluginLogger.warning(warning.toString());
                    }

                    String firstDefault = strings[98];
                    String secondDefault = strings[99];
                    String entryLabel = node.getString(strings[100], strings[101]);
                    // The first two values default to one string and the next four to another,
                    // while the last has its own default. All of them are parsed as doubles and
                    // truncated to long.
                    long activeValue = (long) Numbers.INSTANCE.parseDouble(node.getString(strings[102], firstDefault), Numbers.INSTANCE.parseDouble(firstDefault, 0.0D));
                    long silentValue = (long) Numbers.INSTANCE.parseDouble(node.getString(strings[103], firstDefault), Numbers.INSTANCE.parseDouble(firstDefault, 0.0D));
                    long ipValue = (long) Numbers.INSTANCE.parseDouble(node.getString(strings[104], secondDefault), Numbers.INSTANCE.parseDouble(secondDefault, 0.0D));
                    long removeValue = (long) Numbers.INSTANCE.parseDouble(node.getString(strings[105], secondDefault), Numbers.INSTANCE.parseDouble(secondDefault, 0.0D));
                    long removeBySilentValue = (long) Numbers.INSTANCE.parseDouble(node.getString(strings[106], secondDefault), Numbers.INSTANCE.parseDouble(secondDefault, 0.0D));
                    long removeByAdminValue = (long) Numbers.INSTANCE.parseDouble(node.getString(strings[107], secondDefault), Numbers.INSTANCE.parseDouble(secondDefault, 0.0D));
                    long removeReasonValue = (long) Numbers.INSTANCE.parseDouble(node.getString(strings[108], strings[109]), Numbers.INSTANCE.parseDouble(strings[109], 0.0D));
                    // Read with a default of false and wrapped in a Flag.
                    boolean includeBool = node.getBoolean(strings[110], false);

                    LongPair values = new LongPair(activeValue, silentValue);
                    Timeouts timeouts = new Timeouts(ipValue, removeValue, removeBySilentValue, removeByAdminValue, removeReasonValue);
                    Flag flag = new Flag(includeBool);

                    // Groups are appended in the order getKeys(false) returns the keys.
                    records.add(new CooldownGroup(entryLabel, values, timeouts, flag));
                }
            }
        }

        this.punishments = records;

        // Parsed and truncated like the pool timings, default from the paired string.
        this.expiryMs = (long) Numbers.INSTANCE.parseDouble(this.getConfig().getString(strings[112], strings[113]), Numbers.INSTANCE.parseDouble(strings[113], 0.0D));
        String expiryRaw = config.getString(strings[114], strings[115]);

        // When the configured text equals this special value, it is replaced by HashHolder.value
        // read as a long and multiplied by 127. For example 1000 becomes "127000"; text that is
        // not a number gives a fixed fallback string.
        if (Equality.areEqual((Object) expiryRaw, (Object) strings[116])) {
            Long b = StringUtils.toLongOrNull(HashHolder.value);
            if (b != null) {
                // Long multiplication wraps silently for values above Long.MAX_VALUE / 127.
                b = b * 127;
            }

            String derived = b != null ? String.valueOf(b.longValue()) : strings[117];
            expiryRaw = derived;
        }

        // The hash is taken from the final text, whether it was configured or derived.
        this.serverHash = expiryRaw.hashCode();

        // The supplier receives this while the later settings are still unassigned.
        logger.register(LazyKt.of((Function0) new IdRepositorySupplier(this)));
        // These three switches default to true.
        this.alertOnJoin = config.getBoolean(strings[118], true);
        this.cacheEnabled = config.getBoolean(strings[119], true);
        this.showCount = config.getBoolean(strings[120], true);
        // The four default prefixes are used when the list key is absent.
        String[] prefixKeys = new String[]{strings[122], strings[123], strings[124], strings[125]};

        String listKey = strings[121];
        String[] prefixDefaults = prefixKeys;
        String[] prefixArray = !this.getConfig().contains(listKey)
                ? Arrays.copyOf(prefixDefaults, prefixDefaults.length)
                : (String[]) this.getConfig().getList(listKey).toArray(new String[0]);
        // The array that becomes the value and the one registered as the default are the same
        // object here. This is safe because neither is written afterwards.
        this.getConfig().addDefault(listKey, Arrays.asList(prefixDefaults));

        // The two default suffixes are handled the same way as the prefixes.
        String[] suffixKeys = new String[]{strings[128], strings[129]};
        String suffixListKey = strings[127];
        String[] suffixDefaults = suffixKeys;
        String[] suffixArray = !this.getConfig().contains(suffixListKey)
                ? Arrays.copyOf(suffixDefaults, suffixDefaults.length)
                : (String[]) this.getConfig().getList(suffixListKey).toArray(new String[0]);
        this.getConfig().addDefault(suffixListKey, Arrays.asList(suffixDefaults));

        // Each entry is stored with a trailing space.
        List<String> prefixList = new ArrayList<>(CollectionFunctions.collectionSizeOrDefault((Iterable) ArrayUtils.asList(prefixArray), 10));
        for (String item : (Iterable<String>) ArrayUtils.asList(prefixArray)) {
            // Entries that already end in a space are kept as they are, so no entry ever gets two
            // added spaces.
            prefixList.add(StringUtils.endsWith(item, ' ', false, 2, null) ? item : item + ' ');
        }
        this.prefixes = prefixList;

        // Built from prefixArray, not prefixList, so the set keeps the entries without added
        // spaces.
        this.prefixSet = CollectionFunctions.toSet((Iterable) ArrayUtils.asList(prefixArray));

        List<String> suffixList = new ArrayList<>(CollectionFunctions.collectionSizeOrDefault((Iterable) ArrayUtils.asList(suffixArray), 10));
        for (String item : (Iterable<String>) ArrayUtils.asList(suffixArray)) {
            suffixList.add(StringUtils.endsWith(item, ' ', false, 2, null) ? item : item + ' ');
        }
        this.suffixes = suffixList;

        this.suffixSet = CollectionFunctions.toSet((Iterable) ArrayUtils.asList(suffixArray));
        // A blank value makes isTimezoneEnabled return false.
        this.timezone = config.getString(strings[131], strings[132]);
        String exemptPath = strings[133];
        String[] emptyDefaults = new String[0];
        // An absent key gives an empty array, never null.
        this.exemptNames = !this.getConfig().contains(exemptPath)
                ? Arrays.copyOf(emptyDefaults, emptyDefaults.length)
                : (String[]) this.getConfig().getList(exemptPath).toArray(new String[0]);
        this.getConfig().addDefault(exemptPath, Arrays.asList(emptyDefaults));

        this.logQueries = config.getBoolean(strings[135], false);
        // Read through isEnabled rather than getBoolean, with no default passed here.
        this.debugLogging = this.config.isEnabled(strings[136]);
        // Read with a default of 9999999.
        this.maxResults = config.getInt(strings[137], 9999999);
        // Read with a default of 20.
        this.batchSize = config.getInt(strings[138], 20);
        this.fastLookup = config.getBoolean(strings[139], true);
        this.notifyExpired = config.getBoolean(strings[140], true);
        this.autoCleanup = config.getBoolean(strings[141], true);
        this.bansEnabled = config.getBoolean(strings[142], true);
        this.mutesEnabled = config.getBoolean(strings[143], false);
        this.warnsEnabled = config.getBoolean(strings[144], false);
        this.kicksEnabled = config.getBoolean(strings[145], true);
        // Read with a default of true. isPermissionsEnabled returns this same field.
        this.checkUpdates = config.getBoolean(strings[146], true);
        this.jdbcUrl = config.getString(strings[147], strings[148]);
        String propsKey = strings[149];
        String[] emptyProps = new String[0];
        // An empty array when absent, used as returned by getConnectionProperties.
        this.connectionProperties = !this.getConfig().contains(propsKey)
                ? Arrays.copyOf(emptyProps, emptyProps.length)
                : (String[]) this.getConfig().getList(propsKey).toArray(new String[0]);
        this.getConfig().addDefault(propsKey, Arrays.asList(emptyProps));

        String stmtsKey = strings[151];
        // A fresh empty array is made, so the default registered for the statements key is not the
        // one registered for the properties key.
        emptyProps = new String[0];
        // The statements list defaults to empty, like the properties list.
        this.initStatements = !this.getConfig().contains(stmtsKey)
                ? Arrays.copyOf(emptyProps, emptyProps.length)
                : (String[]) this.getConfig().getList(stmtsKey).toArray(new String[0]);
        this.getConfig().addDefault(stmtsKey, Arrays.asList(emptyProps));

        this.allowUnicode = config.getBoolean(strings[153], false);
        String motdKey = strings[154];
        String[] emptyLines = new String[0];
        this.motdLines = !this.getConfig().contains(motdKey)
                ? Arrays.copyOf(emptyLines, emptyLines.length)
                : (String[]) this.getConfig().getList(motdKey).toArray(new String[0]);
        this.getConfig().addDefault(motdKey, Arrays.asList(emptyLines));

        String helpKey = strings[156];
        emptyLines = new String[0];
        this.helpLines = !this.getConfig().contains(helpKey)
                ? Arrays.copyOf(emptyLines, emptyLines.length)
                : (String[]) this.getConfig().getList(helpKey).toArray(new String[0]);
        this.getConfig().addDefault(helpKey, Arrays.asList(emptyLines));

        String loadKey = strings[158];
        String[] loadDefaults = new String[]{strings[159], strings[160], strings[161], strings[162], strings[163]};
        // Unlike the other string lists, this one has five built-in defaults.
        this.loadOrder = !this.getConfig().contains(loadKey)
                ? Arrays.copyOf(loadDefaults, loadDefaults.length)
                : (String[]) this.getConfig().getList(loadKey).toArray(new String[0]);
        this.getConfig().addDefault(loadKey, Arrays.asList(loadDefaults));

        this.messagesPrefix = config.getString(strings[165], strings[166]);
        this.bansTable = config.getString(strings[167], strings[168]);
        this.autoReconnect = config.getBoolean(strings[169], true);
        this.sendNotices = config.getBoolean(strings[170], true);
        this.punishmentTable = config.getString(strings[171], strings[172]);
        this.mutesTable = config.getString(strings[173], strings[174]);
        this.kicksTable = config.getString(strings[175], strings[176]);
        this.historyTable = config.getString(strings[177], strings[178]);
        this.warnsTable = config.getString(strings[179], strings[180]);
        this.ipBansTable = config.getString(strings[181], strings[182]);
        this.encoding = config.getString(strings[183], strings[184]);
        this.warnOnMissing = config.getBoolean(strings[185], false);
        this.validateSchema = config.getBoolean(strings[186], false);
        this.schemaVersion = config.getInt(strings[187], 1);
        this.migrateData = config.getBoolean(strings[188], true);
        this.lazyLoad = config.getBoolean(strings[189], false);
        this.cleanup = config.getBoolean(strings[190], true);
        this.strictMode = config.getBoolean(strings[191], true);
        this.sortEntries = config.getBoolean(strings[192], false);
        this.showSql = config.getBoolean(strings[193], false);
        // Clamped at 0, so a negative history size becomes 0.
        this.maxHistory = Math.max(0, config.getInt(strings[194], 5));
        boolean devModeValue = config.getBoolean(strings[195], false);

        // devMode is forced on, with a log line, when plugin status is 0 and the named plugin is
        // loaded, whatever the config says.
        if (this.plugin.getStatus() == 0 && BukkitHelper.INSTANCE.isPluginLoaded(strings[196])) {
            logger.log(strings[197]);
            devModeValue = true;
        }

        this.devMode = devModeValue;
        // Read with a default of 12000.
        this.connectTimeoutMs = config.getInt(strings[198], 12000);
        this.asyncWrites = config.getBoolean(strings[199], false);
        this.cacheFlush = config.getBoolean(strings[200], false);
        this.ignoreCase = config.getBoolean(strings[201], false);

        // Bit 1 in the mask forces the bridge's flag to false, so an existing valid token is
        // reused. The first pair element becomes serverKey and the second becomes secret.
        Pair2 serverInfo = resolveSecret(this, false, 1, null);
        this.secret = (String) serverInfo.getSecond();
        this.serverKey = (String) serverInfo.getFirst();
        this.charset = config.getString(strings[202], strings[203]);
        // Example: default 60 is kept, while a configured 10 is raised to 40.
        this.minDelay = Math.max(40L, config.getLong(strings[204], 60L));
        this.retryCount = config.getInt(strings[205], 3);
        String ignoreKey = strings[206];
        String[] emptyIgnored = new String[0];
        // The configured list becomes a mutable set, so repeated entries collapse.
        this.ignoredUuids = CollectionFunctions.toMutableSet((Iterable) ArrayUtils.asList(!this.getConfig().contains(ignoreKey) ? Arrays.copyOf(emptyIgnored, emptyIgnored.length) : (String[]) this.getConfig().getList(ignoreKey).toArray(new String[0])));
        this.getConfig().addDefault(ignoreKey, Arrays.asList(emptyIgnored));
        String aliasKey = strings[208];
        String[] aliasDefaults = new String[]{strings[209]};
        // Holds one built-in entry when the key is absent.
        this.aliases = ArrayUtils.asList(!this.getConfig().contains(aliasKey) ? Arrays.copyOf(aliasDefaults, aliasDefaults.length) : (String[]) this.getConfig().getList(aliasKey).toArray(new String[0]));
        this.getConfig().addDefault(aliasKey, Arrays.asList(aliasDefaults));
        String whiteKey = strings[211];
        String whiteListKey = strings[212];
        String[] emptyWhite = new String[0];
        // The second key's list is read first because it serves as the fallback for the first key.
        String[] fallbackList = !this.getConfig().contains(whiteListKey)
                ? Arrays.copyOf(emptyWhite, emptyWhite.length)
                : (String[]) this.getConfig().getList(whiteListKey).toArray(new String[0]);
        String[] whitePrimary = Arrays.copyOf(fallbackList, fallbackList.length);
        // The first key wins when present. Otherwise the fallback entries are used, and both
        // absent gives an empty list.
        String[] whiteArray = !this.getConfig().contains(whiteKey)
                ? Arrays.copyOf(whitePrimary, whitePrimary.length)
                : (String[]) this.getConfig().getList(whiteKey).toArray(new String[0]);
        this.whitelist = ArrayUtils.asList(whiteArray);
        this.getConfig().addDefault(whiteListKey, Arrays.asList(emptyWhite));
        // The first key's default is set to the fallback entries, not to an empty list.
        this.getConfig().addDefault(whiteKey, Arrays.asList(whitePrimary));
        String blackKey = strings[215];
        String[] emptyBlack = new String[0];
        // A mutable set, empty when the key is absent.
        this.blacklist = CollectionFunctions.toMutableSet((Iterable) ArrayUtils.asList(!this.getConfig().contains(blackKey) ? Arrays.copyOf(emptyBlack, emptyBlack.length) : (String[]) this.getConfig().getList(blackKey).toArray(new String[0])));
        this.getConfig().addDefault(blackKey, Arrays.asList(emptyBlack));

        boolean hasPatternsCheck = false;
        Iterator<String> entryIter = this.whitelist.iterator();
        // The scan stops at the first entry that passes isPattern, and an empty whitelist leaves
        // the flag false.
        while (entryIter.hasNext()) {
            if (Validator.INSTANCE.isPattern(entryIter.next())) {
                hasPatternsCheck = true;
                break;
            }
        }

        this.hasPatterns = hasPatternsCheck;
        // Read with a default of 10.
        this.maxBanLength = config.getInt(strings[217], 10);
        this.notifyStaff = config.getBoolean(strings[218], true);
        this.kickOnBan = config.getBoolean(strings[219], true);
        this.allowFallback = config.getBoolean(strings[220], true);
        this.hideIp = config.getBoolean(strings[221], false);
        this.groupEnabled = config.getBoolean(strings[222], false);
        this.tempBanAllowed = config.getBoolean(strings[223], true);
        this.antiSpam = config.getBoolean(strings[224], false);
        this.playerNotify = config.getBoolean(strings[225], true);
        this.forceUtc = config.getBoolean(strings[226], true);
        this.showReason = config.getBoolean(strings[227], true);
        this.requireSilent = config.getBoolean(strings[228], false);
        this.lockTables = config.getBoolean(strings[229], false);
        this.lowercase = config.getBoolean(strings[230], false);
        this.logActions = config.getBoolean(strings[231], true);
        this.showPrefix = config.getBoolean(strings[232], true);
        this.dedupe = config.getBoolean(strings[233], true);
        this.sendToConsole = config.getBoolean(strings[234], true);
        this.checkExpired = config.getBoolean(strings[235], true);
        // Example: 5 gives 2, the default 1 stays 1 and -1 stays -1.
        this.logLevel = (byte) Math.min(config.getInt(strings[236], 1), 2);
        this.exemptOps = config.getBoolean(strings[237], true);
        this.isolated = config.getBoolean(strings[238], false) && this.plugin.getStatus() == 0;
        // Sets a limit on the shared SqlConnection singleton (default 6) as a side effect of
        // building the settings.
        SqlConnection.INSTANCE.setLimit(config.getInt(strings[239], 6));
        // Read with a default of 32.
        this.maxPageSize = config.getInt(strings[240], 32);
        this.trackIp = config.getBoolean(strings[241], false);
        this.keepHistory = config.getBoolean(strings[242], false);
        this.compressLogs = config.getBoolean(strings[243], false);
        this.batchMode = config.getBoolean(strings[244], false);
        // Parsed and truncated like the other timing values.
        this.timeoutMs = (long) Numbers.INSTANCE.parseDouble(this.getConfig().getString(strings[245], strings[246]), Numbers.INSTANCE.parseDouble(strings[246], 0.0D));
        // Read with a default of 16, narrowed to byte, then normalised.
        this.mode = PunishmentKinds.normalize((byte) config.getInt(strings[247], 16));

        Logger log = this.getPlugin().getLogger();

        // These warnings run after every switch is read, so each reflects the final value.
        if (!this.isTempBanAllowed()) {
            log.warning(strings[248]);
        }
        if (this.isIsolated()) {
            log.warning(strings[249]);
        }
        if (this.isCompressLogs()) {
            log.warning(strings[250]);
        }
        if (this.isBatchMode()) {
            log.warning(strings[251]);
        }

        // Built only when the Config logger has debug output on.
        if (logger.isDebugEnabled()) {
            // Joins the groups with joinToString's default separator.
            CharSequence included = CollectionFunctions.joinToString((Iterable) this.punishments, null, null, null, 0, null, null, 63, null);
            // Arrays.toString returns at least "[]", so labels is never empty and the middle part
            // is always appended.
            String labels = strings[252] + Arrays.toString(prefixArray) + Arrays.toString(suffixArray);

            CharSequence message = labels.length() > 0 ? included + strings[253] + labels : included;

            // help is never empty for the same reason, so its part is always appended.
            String help = strings[254] + Arrays.toString(this.helpLines);
            if (help.length() > 0) {
                message = message + strings[255] + help;
            }

            logger.debug(message);
        }
    }

    public DatabaseSettings(PluginBridge plugin, FileConfiguration2 config, int mask, ConstructorMarker marker) {
        // When bit 2 of mask is set, the given config is ignored and plugin.getScheduler2() is
        // passed in its place.
        this(plugin, (mask & 2) != 0 ? plugin.getScheduler2() : config);
    }


    /**
     * A positional table of the config paths, defaults and log texts that the constructor and
     * resolveSecret index by number.
     */
    private static String[] strings;

    static {
        // Runs when the class is initialised, so the table is filled before any constructor or
        // resolveSecret call reads it.
        initStrings();
    }


    /**
     * Entries are used by index throughout the class, so inserting or removing one shifts every
     * later index and changes which text each read uses.
     */
    private static final void initStrings() {
        strings = new String[]{
        StringCipher.decode("", 5756004), StringCipher.decode("", -1828917648), StringCipher.decode("", -1774557148), StringCipher.decode("", 1501330611),
        StringCipher.decode("", -645422651), StringCipher.decode("", -857589821), StringCipher.decode("", -40140648), StringCipher.decode("", 1401354820),
        StringCipher.decode("", -1488562412), StringCipher.decode("", -1773114223), StringCipher.decode("", 420691657), StringCipher.decode("", 113220217),
        StringCipher.decode("", -505377209), StringCipher.decode("", 1524422979), StringCipher.decode("", 1354833916), StringCipher.decode("", 2130440232),
        StringCipher.decode("", -256644756), StringCipher.decode("", 1718072843), StringCipher.decode("", -1101288274), StringCipher.decode("", 1495183468),
        StringCipher.decode("", 248369997), StringCipher.decode("", -1658837407), StringCipher.decode("", 1801301515), StringCipher.decode("", -1074638561),
        StringCipher.decode("", -1996227360), StringCipher.decode("", 908666736), StringCipher.decode("", -544966464), StringCipher.decode("", 1245296993),
        StringCipher.decode("", -964569688), StringCipher.decode("", 1494629036), StringCipher.decode("", 1211510736), StringCipher.decode("", -993825609),
        StringCipher.decode("", 1611396103), StringCipher.decode("", 1251268419), StringCipher.decode("", 817924930), StringCipher.decode("", -202155583),
        StringCipher.decode("", 983593466), StringCipher.decode("", 1852306091), StringCipher.decode("", 122175305), StringCipher.decode("", 1577987513),
        StringCipher.decode("", 634557100), StringCipher.decode("", 1581326702), StringCipher.decode("", 1622284056), StringCipher.decode("", 94705095), StringCipher.decode("", -1003140157),
        StringCipher.decode("", 1859404196), StringCipher.decode("", -2129672200), StringCipher.decode("", -2115961070), StringCipher.decode("", -82696494),
        StringCipher.decode("", -1082206404), StringCipher.decode("", 427541411), StringCipher.decode("", 2077366123), StringCipher.decode("", -1681698701),
        StringCipher.decode("", -399259100), StringCipher.decode("", -1079918004), StringCipher.decode("", 1271665894), StringCipher.decode("", 1986919371),
        StringCipher.decode("", 1992309949), StringCipher.decode("", 1424352702), StringCipher.decode("", 116867678), StringCipher.decode("", 151864210),
        StringCipher.decode("", -642437446), StringCipher.decode("", 1768411608), StringCipher.decode("", 1863688687), StringCipher.decode("", 1802475947),
        StringCipher.decode("", 2052042911), StringCipher.decode("", -1641645878), StringCipher.decode("", -13534506), StringCipher.decode("", 1034061320),
        StringCipher.decode("", 868663380), StringCipher.decode("", -1268313878), StringCipher.decode("", -1952106582), StringCipher.decode("", 1763641526),
        StringCipher.decode("", 1733183597), StringCipher.decode("", -1429892694), StringCipher.decode("", 618181577), StringCipher.decode("", -1144150705),
        StringCipher.decode("", -685699996), StringCipher.decode("", 534117124), StringCipher.decode("", 866830077), StringCipher.decode("", 300300952),
        StringCipher.decode("", 459430623), StringCipher.decode("", -515259964), StringCipher.decode("", 86238488), StringCipher.decode("", -1970595369),
        StringCipher.decode("", -1233906607), StringCipher.decode("", -1774741034), StringCipher.decode("", 1994183231), StringCipher.decode("", -1346249368),
        StringCipher.decode("", 1398542666), StringCipher.decode("", -774743841), StringCipher.decode("", -136106645), StringCipher.decode("", 434599501),
        StringCipher.decode("", 800819420), StringCipher.decode("", -1409921604), StringCipher.decode("", 837269310), StringCipher.decode("", 925178933),
        StringCipher.decode("", 330250205), StringCipher.decode("", -2067412224), StringCipher.decode("", -232991443), StringCipher.decode("", -577594983),
        StringCipher.decode("", -1537859077), StringCipher.decode("", -1414523905), StringCipher.decode("", -358870459), StringCipher.decode("", 1700477524),
        StringCipher.decode("", 270640295), StringCipher.decode("", 1435495901), StringCipher.decode("", -158853148), StringCipher.decode("", 1261872832),
        StringCipher.decode("", -550807167), StringCipher.decode("", -1337138196), StringCipher.decode("", -12177552), StringCipher.decode("", 1698647819),
        StringCipher.decode("", 217548764), StringCipher.decode("", 704783686), StringCipher.decode("", -915665614), StringCipher.decode("", -1581158745),
        StringCipher.decode("", 1848308586), StringCipher.decode("", -66342848), StringCipher.decode("", 401272203), StringCipher.decode("", 1351974957),
        StringCipher.decode("", 1522118556), StringCipher.decode("", 619971889), StringCipher.decode("", 1548555208), StringCipher.decode("", -1789214054),
        StringCipher.decode("", 743500786), StringCipher.decode("", -1918764231), StringCipher.decode("", 832559132), StringCipher.decode("", 1875811156),
        StringCipher.decode("", -1529145074), StringCipher.decode("", -556824155), StringCipher.decode("", -1969598041), StringCipher.decode("", 1647300095),
        StringCipher.decode("", 495191450), StringCipher.decode("", 302448935), StringCipher.decode("", 225522903), StringCipher.decode("", -2033696298),
        StringCipher.decode("", -727085664), StringCipher.decode("", 55044690), StringCipher.decode("", -1099273462), StringCipher.decode("", -2060401691),
        StringCipher.decode("", -1707437072), StringCipher.decode("", -117592779), StringCipher.decode("", 1554456204), StringCipher.decode("", -68264590),
        StringCipher.decode("", 276208777), StringCipher.decode("", 567751899), StringCipher.decode("", -146906831), StringCipher.decode("", -745839383),
        StringCipher.decode("", -1270070993), StringCipher.decode("", -355425134), StringCipher.decode("", 498219453), StringCipher.decode("", -921679494),
        StringCipher.decode("", -406897024), StringCipher.decode("", 354948965), StringCipher.decode("", 6399934), StringCipher.decode("", 1429317853),
        StringCipher.decode("", 266257218), StringCipher.decode("", -698718044), StringCipher.decode("", 814833154), StringCipher.decode("", -1472515319),
        StringCipher.decode("", -1045435584), StringCipher.decode("", -1951701142), StringCipher.decode("", 1031915461), StringCipher.decode("", -1608348024),
        StringCipher.decode("", -2070542104), StringCipher.decode("", 766909271), StringCipher.decode("", 1608566548), StringCipher.decode("", -364599421),
        StringCipher.decode("", -2061089615), StringCipher.decode("", -398617785), StringCipher.decode("", 436369113), StringCipher.decode("", 1644012221),
        StringCipher.decode("", -1367502464), StringCipher.decode("", 1117895764), StringCipher.decode("", 1224184215), StringCipher.decode("", 212702881),
        StringCipher.decode("", -1445177156), StringCipher.decode("", 1911318114), StringCipher.decode("", 621473895), StringCipher.decode("", -698297780),
        StringCipher.decode("", 224235102), StringCipher.decode("", -510230673), StringCipher.decode("", -1577715743), StringCipher.decode("", 586977861),
        StringCipher.decode("", 1157753387), StringCipher.decode("", -201513877), StringCipher.decode("", -1684819799), StringCipher.decode("", 334386406),
        StringCipher.decode("", 1750072232), StringCipher.decode("", 1526778535), StringCipher.decode("", 1165382680), StringCipher.decode("", 1995842471),
        StringCipher.decode("", -652385209), StringCipher.decode("", -1567002298), StringCipher.decode("", 742263430), StringCipher.decode("", -322209701),
        StringCipher.decode("", 635439771), StringCipher.decode("", 1691260139), StringCipher.decode("", -764419236), StringCipher.decode("", -1649594557),
        StringCipher.decode("", -668021493), StringCipher.decode("", 1224737951), StringCipher.decode("", 1397901856), StringCipher.decode("", -704847380),
        StringCipher.decode("", 1925806309), StringCipher.decode("", -170456985), StringCipher.decode("", -857263302), StringCipher.decode("", -437284402),
        StringCipher.decode("", 2079913354), StringCipher.decode("", -1285008201), StringCipher.decode("", -1539256985), StringCipher.decode("", 1999762199),
        StringCipher.decode("", -756274578), StringCipher.decode("", -1638415318), StringCipher.decode("", -186014437), StringCipher.decode("", 1716719607),
        StringCipher.decode("", 1126751603), StringCipher.decode("", -563937943), StringCipher.decode("", 1392432596), StringCipher.decode("", 379832955),
        StringCipher.decode("", -1018871605), StringCipher.decode("", -1303312477), StringCipher.decode("", -1763120726), StringCipher.decode("", 1168204076),
        StringCipher.decode("", 500162645), StringCipher.decode("", 952432200), StringCipher.decode("", -919183833), StringCipher.decode("", -1081285430),
        StringCipher.decode("", -1591652682), StringCipher.decode("", 1533413857), StringCipher.decode("", -1273923766), StringCipher.decode("", -2096858336),
        StringCipher.decode("", 1832455866), StringCipher.decode("", -202743952), StringCipher.decode("", 1289856484), StringCipher.decode("", -975451898),
        StringCipher.decode("", 263074976), StringCipher.decode("", -1649630339), StringCipher.decode("", -2022534665), StringCipher.decode("", -1417171203),
        StringCipher.decode("", 2077080788), StringCipher.decode("", 153024233), StringCipher.decode("", -1529244579), StringCipher.decode("", 563779699),
        StringCipher.decode("", 245750875), StringCipher.decode("", -1503472325), StringCipher.decode("", 971860845), StringCipher.decode("", -307904248),
        StringCipher.decode("", 1035127926), StringCipher.decode("", 1152993093), StringCipher.decode("", 1671199786), StringCipher.decode("", -2144301516),
        StringCipher.decode("", 1563137236), StringCipher.decode("", -1991344713), StringCipher.decode("", 1611188396)
        };
    }

    @NotNull
    public final String getPermissionWorld() {
        // Returns jdbcUrl, which comes from a single config string.
        return jdbcUrl;
    }

    @NotNull
    public final String[] getExemptGroups() {
        // The same array as getConnectionProperties.
        return connectionProperties;
    }

    public final boolean isVerbose() {
        // Returns sendNotices, which defaults to true.
        return sendNotices;
    }

    public final boolean isUseStoredName() {
        // Returns showPrefix, which defaults to true.
        return showPrefix;
    }

    public final boolean isServerTime() {
        // Returns forceUtc, which defaults to true.
        return forceUtc;
    }

    public final boolean isTimezoneEnabled() {
        // isBlank treats an empty or whitespace-only timezone as not set: "" and "  " give false,
        // "UTC" gives true.
        return !timezone.isBlank();
    }

    public final boolean isAutoDelete() {
        // The same flag as isAutoCleanup, default true.
        return autoCleanup;
    }

    public final boolean isPermissionsEnabled() {
        // The same flag as isCheckUpdates, default true.
        return checkUpdates;
    }

    @NotNull
    public final String[] getGroups() {
        // Delegates, so it always returns the same array as getExemptGroups.
        return getExemptGroups();
    }

    public final boolean isRawAllowed() {
        // The same field as bypassCheck and isIsolated.
        return isolated;
    }

    public final long getCooldown() {
        // Delegates to getDefaultCooldown, which returns expiryMs.
        return getDefaultCooldown();
    }

    /** The port of the database address ({@link #getAddress()} as host:port), or empty when it gives none. */
    @NotNull
    public final String getPort() {
        // Uses the last colon, so "db.local:3306" gives "3306". A host ending in ":" gives "", and
        // the text after the colon is not checked to be numeric.
        int colon = host.lastIndexOf(':');
        return colon < 0 ? "" : host.substring(colon + 1);
    }

    /**
     * Whether the server-table upkeep runs when the database is opened (this server's entry, its table prefix, expired
     * entries): the clean-up switch of config.yml, which nothing else reads.
     */
    public final boolean isMaintenanceEnabled() {
        // Returns cleanup, which defaults to true.
        return cleanup;
    }

    /** Whether the login check keeps quiet about a login event without an address (Bukkit). */
    public final boolean playerLookupMode() {
        // Returns hideIp, which defaults to false.
        return hideIp;
    }

    /** The lower-case names of the proxy's servers on which the ban check does not run. */
    @NotNull
    public final Set exemptNames() {
        // Returns the mutable ignoredUuids set itself, so a caller's additions are seen by every
        // later call.
        return ignoredUuids;
    }

    /** Whether staff are told of a refused login. */
    public final boolean syncNotifications() {
        // Returns notifyStaff, which defaults to true.
        return notifyStaff;
    }

    /** The lower-case names of the proxy's servers on which connects are not recorded. */
    @NotNull
    public final List getIgnoredServers() {
        // The list that the constructor also scans to set hasPatterns.
        return whitelist;
    }

    /** Whether a command's plugin prefix ("plugin:command") is left out when blocked commands are matched. */
    public final boolean isStripPluginPrefix() {
        // Returns strictMode, which defaults to true.
        return strictMode;
    }

    /** Whether a staff alert about a player goes out when the provider calls the player exempt. */
    public final boolean broadcastExempt() {
        // Returns trackIp, which defaults to false.
        return trackIp;
    }

    /** Whether a staff alert about a player goes out when the provider calls the player hidden. */
    public final boolean broadcastHidden() {
        // Returns keepHistory, which defaults to false.
        return keepHistory;
    }

    /** The level from which a staff alert about a player goes out (the configured level, 0 to 2). */
    public final int broadcastLevel() {
        // Widens the stored byte, whose config default is 1.
        return logLevel;
    }

    /** Whether staff alerts and staff broadcasts are also sent to the other servers of the network. */
    public final boolean syncBroadcasts() {
        // Returns checkExpired, which defaults to true.
        return checkExpired;
    }

    /** The level from which a player online is listed: the same level as {@link #broadcastLevel()}. */
    public final int getMinLevel() {
        // Delegates, so the two levels can never differ.
        return broadcastLevel();
    }

    /** Whether the tab completion's filter is off. */
    public final boolean isSkipFilter() {
        // Returns fastLookup, which defaults to true.
        return fastLookup;
    }

    /** What the tab completion's filter lets through. */
    @NotNull
    public final List getFilterList() {
        // The aliases list, with one built-in entry when its key is absent.
        return aliases;
    }

    /** What the tab completion's filter checks when it is given nothing: this server's name. */
    @NotNull
    public final String getDefaultFilter() {
        // The same field as getServerName and getCurrentName.
        return serverName;
    }

    /** Whether the tab completion offers the options that are hidden by default. */
    public final boolean isShowAll() {
        // Returns logQueries, which defaults to false.
        return logQueries;
    }

    /** The server scope that imported punishments get. */
    @NotNull
    public final String getKey() {
        // Returns bansTable, so getDefaultTarget shares this value.
        return bansTable;
    }

    /** The server scope of a command that names none. */
    @NotNull
    public final String getDefaultTarget() {
        // Delegates to getKey, so both scopes always match.
        return getKey();
    }

    /** The name recorded and shown for the console. */
    @NotNull
    public final String getConsoleName() {
        // Returns punishmentTable, read from one config string.
        return punishmentTable;
    }

    /** Whether a sender is recorded by its UUID rather than by its name. */
    public final boolean isUsingUuids() {
        // Returns groupEnabled, which defaults to false.
        return groupEnabled;
    }

    /** The server a player without a known server counts as on: this server. */
    @NotNull
    public final String getCurrentName() {
        // The same field as getDefaultFilter.
        return serverName;
    }

    /** Whether clearing the chat spares the players who may bypass it. */
    public final boolean isFiltered() {
        // Returns playerNotify, which defaults to true.
        return playerNotify;
    }

    /** Whether the notice of a cleared chat also goes to the console. */
    public final boolean isBroadcast() {
        // Returns logActions, which defaults to true.
        return logActions;
    }

    /** Whether a player is also found by the start of the name, ignoring case, when no name matches in full. */
    public final boolean isPrefixMatching() {
        // Returns allowFallback, which defaults to true.
        return allowFallback;
    }

    /** Whether a punishment is silent unless asked otherwise. */
    public final boolean isSilentDefault() {
        // Returns requireSilent, which defaults to false.
        return requireSilent;
    }

    /** Whether a punishment without a reason is refused. */
    public final boolean isNotifyOnEmpty() {
        // Returns lockTables, which defaults to false.
        return lockTables;
    }

    /** Whether a player holding an exemption permission is exempt from punishment. */
    public final boolean isPermissionExemptEnabled() {
        // Returns exemptOps, which defaults to true.
        return exemptOps;
    }

    /** Whether the import reads a database file rather than a database server. */
    public final boolean isFileBased() {
        // Returns warnOnMissing, which defaults to false.
        return warnOnMissing;
    }

    /** The database file that the import reads. */
    @NotNull
    public final String getFilePath() {
        // Returns warnsTable, read from one config string.
        return warnsTable;
    }

    /** Whether the import also brings the history (addresses and past punishments) along. */
    public final boolean isAutoSync() {
        // Returns autoReconnect, which defaults to true.
        return autoReconnect;
    }

    /** The table name or table prefix of the import's source. */
    @NotNull
    public final String getImportTable() {
        // Returns ipBansTable, read from one config string.
        return ipBansTable;
    }
}
