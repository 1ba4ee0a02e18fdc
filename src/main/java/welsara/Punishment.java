/*
 * Holds one punishment record: its type, target and issuer fields, timing, flags and a stored row
 * id, plus mutable removal details, a note and a last-seen time. Timing drives the state checks.
 * An endTime of zero or less means permanent; otherwise the record expires once a given time
 * reaches endTime. appliesTo combines target matching with the enforced flag and that expiry.
 * Records sort by startTime with the newest first, and equals and hashCode cover only the
 * constructor fields. A shared SqlLikeUtils companion does the name and wildcard matching.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Punishment implements Comparable {
    private final BanType type;
    private final String playerName;
    private final String playerUuid;
    private final CharSequence reason;
    private final String server;
    private final String issuer;
    private final String scope;
    @Nullable
    private final String comment;
    private final long startTime;
    private final long endTime;
    private final byte kind;
    private final boolean silent;
    private final boolean global;
    private final boolean enforced;
    /**
     * cachedAt is the only constructor field with a setter, and it takes part in equals and
     * hashCode.
     */
    private long cachedAt;
    /**
     * The removal fields, note, lastSeen and removed are set after construction and are left out
     * of equals, hashCode and toString.
     */
    @Nullable
    private String removedReason;
    @Nullable
    private String removedBy;
    @Nullable
    private String note;
    private long lastSeen;
    private boolean removed;
    @NotNull
    protected static final SqlLikeUtils companion;

    @Nullable
    public final String getRemovedReason() {
        return this.removedReason;
    }

    public final void setRemovedReason(@Nullable String removedReason) {
        this.removedReason = removedReason;
    }

    @Nullable
    public final String getRemovedBy() {
        return this.removedBy;
    }

    public final void setRemovedBy(@Nullable String removedBy) {
        this.removedBy = removedBy;
    }

    @Nullable
    public final String getNote() {
        return this.note;
    }

    public final void setNote(@Nullable String note) {
        this.note = note;
    }

    public final long getLastSeen() {
        return this.lastSeen;
    }

    public final void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public final boolean isRemoved() {
        return this.removed;
    }

    public final void setRemoved(boolean removed) {
        this.removed = removed;
    }

    /**
     * Reverses natural time order: a later start compares as smaller, so sorting puts the newest
     * first. Example: this.startTime 200 against other 100 gives -1.
     */
    public int compareStart(@NotNull Punishment other) {
        if (other.startTime < this.startTime) {
            return -1;
        } else {
            return other.startTime == this.startTime ? 0 : 1;
        }
    }

    @Override
    public int compareTo(Object other) {
        // The cast means comparing with anything other than a Punishment throws
        // ClassCastException.
        return this.compareStart((Punishment) other);
    }

    @NotNull
    public final String typeLabel() {
        // Only WARNING gets the first label; every other type, including BAN, MUTE and KICK,
        // shares the second.
        if (this.type == BanType.WARNING) {
            return strings[0];
        } else {
            return strings[1];
        }
    }

    public final long getDuration() {
        // Permanent records report -1. Otherwise the result is the span, e.g. start 1000 and end
        // 4000 give 3000, in whatever unit the times use.
        return this.isPermanent() ? -1L : this.endTime - this.startTime;
    }

    public final boolean matchesGlobal() {
        // True only for global records whose playerUuid the companion reports as holding a LIKE
        // wildcard.
        return this.global && companion.containsLikeWildcard(this.playerUuid);
    }

    public final boolean isExpiredAt(long time) {
        // The end instant itself counts as expired. With endTime 4000, time 3999 is still active
        // and 4000 is expired. Permanent records never expire.
        return this.isTemporary() && time >= this.endTime;
    }

    public final boolean isPermanent() {
        // Any non-positive endTime, such as 0 or -1, marks the record permanent.
        return this.endTime <= 0L;
    }

    public final boolean isTemporary() {
        return !this.isPermanent();
    }

    public final boolean appliesTo(@Nullable String name, @Nullable String uuid, long time) {
        // Either matcher may grant the target match, but the record must also be enforced and
        // unexpired at time, so an unenforced record never applies.
        return (companion.isNonNullEqual(this.playerName, name) || companion.matchesLike(this.global, this.playerUuid, uuid, this.matchesGlobal())) && this.enforced && !this.isExpiredAt(time);
    }

    /**
     * Stores every argument exactly as given. The public overload resolves mask defaults first and
     * then delegates here.
     */
    private Punishment(
            BanType type,
            String playerName,
            String playerUuid,
            CharSequence reason,
            String server,
            String issuer,
            String scope,
            @Nullable String comment,
            long startTime,
            long endTime,
            byte kind,
            boolean silent,
            boolean global,
            boolean enforced,
            long cachedAt
    ) {
        this.type = type;
        this.playerName = playerName;
        this.playerUuid = playerUuid;
        this.reason = reason;
        this.server = server;
        this.issuer = issuer;
        this.scope = scope;
        this.comment = comment;
        this.startTime = startTime;
        this.endTime = endTime;
        this.kind = kind;
        this.silent = silent;
        this.global = global;
        this.enforced = enforced;
        this.cachedAt = cachedAt;
    }

    public final BanType getType() {
        return this.type;
    }

    public final String getPlayerName() {
        return this.playerName;
    }

    public final String getPlayerUuid() {
        return this.playerUuid;
    }

    public final CharSequence getReason() {
        return this.reason;
    }

    public final String getServer() {
        return this.server;
    }

    public final String getIssuer() {
        return this.issuer;
    }

    public final String getScope() {
        return this.scope;
    }

    @Nullable
    public final String getComment() {
        return this.comment;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final byte getKind() {
        return this.kind;
    }

    public final boolean isSilent() {
        return this.silent;
    }

    public final boolean isGlobal() {
        return this.global;
    }

    public final boolean isEnforced() {
        return this.enforced;
    }

    public final long getCachedAt() {
        return this.cachedAt;
    }

    public final void setCachedAt(long cachedAt) {
        this.cachedAt = cachedAt;
    }

    // Set bits in defaultsMask replace the matching trailing arguments with their defaults.
    public Punishment(
            BanType type,
            String playerName,
            String playerUuid,
            CharSequence reason,
            String server,
            String issuer,
            String scope,
            @Nullable String comment,
            long startTime,
            long endTime,
            byte kind,
            boolean silent,
            boolean global,
            boolean enforced,
            long cachedAt,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        // Only bits 1024 through 16384 are read, covering kind, silent, global, enforced and
        // cachedAt; bits for the first ten arguments have no effect. Example: mask 17408 (1024 +
        // 16384) yields kind -1 and cachedAt -1, while every other value passes through.
        this(type, playerName, playerUuid, reason, server, issuer, scope, comment, startTime, endTime,
                (defaultsMask & 1024) != 0 ? (byte) -1 : kind,
                (defaultsMask & 2048) != 0 ? false : silent,
                (defaultsMask & 4096) != 0 ? false : global,
                (defaultsMask & 8192) != 0 ? true : enforced,
                (defaultsMask & 16384) != 0 ? -1L : cachedAt);
    }

    @NotNull
    @Override
    public String toString() {
        // Joins fixed labels from strings with each constructor field in declaration order. kind
        // is shown through PunishmentKinds.labelOf rather than as a raw number.
        return strings[2] + this.type + strings[3] + this.playerName + strings[4] + this.playerUuid + strings[5] + this.reason + strings[6] + this.server + strings[7] + this.issuer + strings[8] + this.scope + strings[9] + this.comment + strings[10] + this.startTime + strings[11] + this.endTime + strings[12] + PunishmentKinds.labelOf(this.kind) + strings[13] + this.silent + strings[14] + this.global + strings[15] + this.enforced + strings[16] + this.cachedAt + strings[17];
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over the same fifteen fields that equals compares, with null
        // object fields adding 0. Changing cachedAt through setCachedAt or setId changes the hash,
        // so a record should not be re-identified while it sits in a hash-based collection.
        int result = this.type != null ? this.type.hashCode() : 0;
        result = result * 31 + (this.playerName != null ? this.playerName.hashCode() : 0);
        result = result * 31 + (this.playerUuid != null ? this.playerUuid.hashCode() : 0);
        result = result * 31 + (this.reason != null ? this.reason.hashCode() : 0);
        result = result * 31 + (this.server != null ? this.server.hashCode() : 0);
        result = result * 31 + (this.issuer != null ? this.issuer.hashCode() : 0);
        result = result * 31 + (this.scope != null ? this.scope.hashCode() : 0);
        result = result * 31 + (this.comment != null ? this.comment.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.startTime);
        result = result * 31 + Long.hashCode(this.endTime);
        result = result * 31 + Byte.hashCode(this.kind);
        result = result * 31 + (this.silent ? 1 : 0);
        result = result * 31 + (this.global ? 1 : 0);
        result = result * 31 + (this.enforced ? 1 : 0);
        result = result * 31 + Long.hashCode(this.cachedAt);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Punishment) {
                Punishment that = (Punishment) other;
                // Compares every constructor field, using Checks.areEqual for the object fields.
                // reason is a CharSequence, so its equality depends on the equals of the
                // implementation passed in.
                if (Checks.areEqual(this.type, that.type) && Checks.areEqual((Object) this.playerName, (Object) that.playerName) && Checks.areEqual((Object) this.playerUuid, (Object) that.playerUuid) && Checks.areEqual(this.reason, that.reason) && Checks.areEqual((Object) this.server, (Object) that.server) && Checks.areEqual((Object) this.issuer, (Object) that.issuer) && Checks.areEqual((Object) this.scope, (Object) that.scope) && Checks.areEqual((Object) this.comment, (Object) that.comment) && this.startTime == that.startTime && this.endTime == that.endTime && this.kind == that.kind && this.silent == that.silent && this.global == that.global && this.enforced == that.enforced && this.cachedAt == that.cachedAt) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Fills strings with the labels used by typeLabel and toString. The static initializer calls
     * it before companion is created.
     */
    private static final void initStrings() {
        strings = new String[]{
                StringDecoder.decode("", -1695889644),
                StringDecoder.decode("", -2088994953),
                StringDecoder.decode("", -164728948),
                StringDecoder.decode("", 1591430735),
                StringDecoder.decode("", 1541389587),
                StringDecoder.decode("", -1328199758),
                StringDecoder.decode("",1272614753),
                StringDecoder.decode("",-563649643),
                StringDecoder.decode("",-1463343512),
                StringDecoder.decode("",-452625736),
                StringDecoder.decode("",-1737660798),
                StringDecoder.decode("",-580217106),
                StringDecoder.decode("",1943494365),
                StringDecoder.decode("",912248230),
                StringDecoder.decode("",1995461731),
                StringDecoder.decode("",853569587),
                StringDecoder.decode("",75612672),
                StringDecoder.decode("",-1052571953)
        };
    }

    static {
        initStrings();
        companion = new SqlLikeUtils((DefaultConstructorMarker) null);
    }

    private static String[] strings;

    /** The row id, which the record keeps in cachedAt (-1 until it is stored). */
    public final long getId() {
        return this.getCachedAt();
    }

    /**
     * Writing the id overwrites cachedAt, so it also changes equals and hashCode.
     */
    public final void setId(long id) {
        this.setCachedAt(id);
    }

    /** The player's UUID, which the record keeps in playerName. */
    @Nullable
    public final String getUuid() {
        return this.getPlayerName();
    }

    /** The player's IP address, which the record keeps in playerUuid. */
    @Nullable
    public final String getIp() {
        return this.getPlayerUuid();
    }

    /** The issuer's UUID, which the record keeps in server; {@link #getIssuer()} is the issuer's name. */
    public final String getExecutorUuid() {
        return this.getServer();
    }

    /**
     * Returns the same server field as getExecutorUuid.
     */
    public final String getExecutor() {
        return this.getServer();
    }

    public final String getExecutorName() {
        return this.getIssuer();
    }

    /**
     * The record's time is its startTime.
     */
    public final long getTime() {
        return this.getStartTime();
    }

    public final boolean isActive() {
        // Active means only the enforced flag; unlike appliesTo, it does not check expiry.
        return this.isEnforced();
    }

    public final boolean isHidden() {
        // Hidden is the silent flag.
        return this.isSilent();
    }

    @Nullable
    public final String targetUuid() {
        // targetUuid and getPrimaryTarget both return playerName, the same value as getUuid.
        return this.getPlayerName();
    }

    @Nullable
    public final String getPrimaryTarget() {
        return this.getPlayerName();
    }

    @Nullable
    public final String getSecondaryTarget() {
        // getSecondaryTarget and getSecondaryKey both return playerUuid, the same value as getIp.
        return this.getPlayerUuid();
    }

    @Nullable
    public final String getSecondaryKey() {
        return this.getPlayerUuid();
    }
}
