/*
 * Stores the immutable connection settings host, user, database, port and password, with value
 * equality over all five. host and user are non-null. database, port and password may be null.
 * getId and getName both return host, and getUrl returns database. toString shows only host, port
 * and user, so database and password never appear in it.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Container of a database connection information (bean). */
final class JdbcSettings {
    @NotNull
    private final String host;
    @NotNull
    private final String user;
    @Nullable
    private final String database;
    @Nullable
    private final String port;
    @Nullable
    private final String password;

    static {
        initStrings();
    }
    private static String STRINGS[];
    private static final void initStrings() {
        STRINGS = new String[]{
        	StringDecoder.decode("",2037219185),
        	StringDecoder.decode("",1322682129),
        	StringDecoder.decode("",-935340746),
        	StringDecoder.decode("",260963824),
        	StringDecoder.decode("",873460112)};
    }

    @NotNull
    public String toString() {
        // Example: host "db" with a null port prints "db null", then STRINGS[4], the user, and
        // ')'. A nullable port is printed as the text "null".
        return this.host + ' ' + this.port + JdbcSettings.STRINGS[4] + this.user + ')';
    }

    @NotNull
    public final String getHost() {
        return this.host;
    }

    @NotNull
    public final String getUser() {
        return this.user;
    }

    @Nullable
    public final String getDatabase() {
        return this.database;
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    public JdbcSettings(@NotNull String host, @NotNull String user, @Nullable String database, @Nullable String port, @Nullable String password) {
        this.host = host;
        this.user = user;
        this.database = database;
        this.port = port;
        this.password = password;
    }

    /**
     * Computes ((((h(host)*31 + h(user))*31 + h(database))*31 + h(port))*31 + h(password)), where
     * h(null) is 0 and int overflow wraps. This matches equals, which compares the same five
     * fields.
     */
    public int hashCode() {
        String value = this.host;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.user;
        result = (result + (value != null?value.hashCode():0)) * 31;
        value = this.database;
        result = (result + (value != null?value.hashCode():0)) * 31;
        value = this.port;
        result = (result + (value != null?value.hashCode():0)) * 31;
        value = this.password;
        return result + (value != null?value.hashCode():0);
    }

    public boolean equals(@Nullable Object other) {
        // A reference to itself is equal at once. Otherwise the other object must be a
        // JdbcSettings whose five fields all match through Checks.areEqual, where two nulls count
        // as equal.
        if(this != other) {
            if(other instanceof JdbcSettings) {
                JdbcSettings settings = (JdbcSettings)other;
                if(Checks.areEqual(this.host, settings.host) && Checks.areEqual(this.user, settings.user) && Checks.areEqual(this.database, settings.database) && Checks.areEqual(this.port, settings.port) && Checks.areEqual(this.password, settings.password)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /** The driver's id, as the driver definitions of the settings name it. */
    @NotNull
    public final String getId() {
        return this.getHost();
    }

    @NotNull
    public final String getName() {
        return this.getHost();
    }

    /** The address the driver's jar is downloaded from, or null. */
    @Nullable
    public final String getUrl() {
        return this.getDatabase();
    }
}
