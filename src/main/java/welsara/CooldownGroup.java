/*
 * Stores an immutable record of four non-null values: a permission string, a LongPair kind,
 * Timeouts timings and a Flag status. It supplies value equality and hashing over all four fields.
 * Several getters share a field: getTitle and getPermission both return permission. getKind and
 * getKindRef both return kind. getOwner, getOwnerRef and getTimings all return timings. Because
 * every field is final and set only in the constructor, instances can serve as map keys as long as
 * the four values keep stable hashCode and equals.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class CooldownGroup {
    @NotNull
    private final String permission;
    @NotNull
    private final LongPair kind;
    @NotNull
    private final Timeouts timings;
    @NotNull
    private final Flag status;

    static {
        initStrings();
    }
    private static String STRINGS[];
    private static final void initStrings() {
        STRINGS = new String[]{
        	StringDecoder.decode("",403419058),
        	StringDecoder.decode("",-730458850),
        	StringDecoder.decode("",1099213544),
        	StringDecoder.decode("",-1351066716),
        	StringDecoder.decode("",1152194836)};
    }

    @NotNull
    public final String getTitle() {
        return this.permission;
    }

    @NotNull
    public final LongPair getKind() {
        return this.kind;
    }

    @NotNull
    public final Timeouts getOwner() {
        return this.timings;
    }

    @NotNull
    public final Flag getStatus() {
        return this.status;
    }

    public CooldownGroup(@NotNull String permission, @NotNull LongPair kind, @NotNull Timeouts timings, @NotNull Flag status) {
        this.permission = permission;
        this.kind = kind;
        this.timings = timings;
        this.status = status;
    }

    @NotNull
    public final LongPair getKindRef() {
        return this.kind;
    }

    @NotNull
    public final Timeouts getOwnerRef() {
        return this.timings;
    }

    @NotNull
    public String toString() {
        // Builds the text by alternating STRINGS entries 0 to 4 with the four fields in
        // declaration order, using each field's own toString.
        return CooldownGroup.STRINGS[0] + this.permission + CooldownGroup.STRINGS[1] + this.kind + CooldownGroup.STRINGS[2] + this.timings + CooldownGroup.STRINGS[3] + this.status
                + CooldownGroup.STRINGS[4];
    }

    /**
     * Computes ((h(permission)*31 + h(kind))*31 + h(timings))*31 + h(status), where h(null) is 0
     * and int overflow wraps. Records that are equal by equals() therefore share a hash.
     */
    public int hashCode() {
        String permission = this.permission;
        int result = permission != null ? permission.hashCode() : 0;
        result = result * 31 + (this.kind != null?this.kind.hashCode():0);
        result = result * 31 + (this.timings != null?this.timings.hashCode():0);
        result = result * 31 + (this.status != null?this.status.hashCode():0);
        return result;
    }

    public boolean equals(@Nullable Object other) {
        // A reference to itself is equal at once. Otherwise the other object must be a
        // CooldownGroup whose four fields all match through Checks.areEqual.
        if(this != other) {
            if(other instanceof CooldownGroup) {
                CooldownGroup record = (CooldownGroup)other;
                if(Checks.areEqual(this.permission, record.permission) && Checks.areEqual(this.kind, record.kind) && Checks.areEqual(this.timings, record.timings) && Checks.areEqual(this.status, record.status)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /** The permission the record is for, which is its title. */
    @NotNull
    public final String getPermission() {
        return this.permission;
    }

    /** The record's durations. */
    @NotNull
    public final Timeouts getTimings() {
        return this.timings;
    }
}
