/*
 * An immutable holder of two required strings and one optional string, with componentN accessors
 * mirroring the getters. Equality and hashing use all three fields in order. toString interleaves
 * them with four entries of the message table.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class StringTriple {
    @NotNull
    private final String first;
    @NotNull
    private final String second;
    @Nullable
    private final String third;
    private static String[] messages;

    static {
        initMessages();
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }

    public final String getThird() {
        return this.third;
    }

    public StringTriple(@NotNull String first, @NotNull String second, @Nullable String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final String component1() {
        return this.first;
    }

    public final String component2() {
        return this.second;
    }

    public final String component3() {
        return this.third;
    }

    @Override
    public String toString() {
        // A null third field appears as the text "null" through string concatenation.
        return messages[0] + this.first + messages[1] + this.second + messages[2] + this.third + messages[3];
    }

    @Override
    public int hashCode() {
        // Each field's hash, or 0 for null, is folded in with factor 31. For ("a", "b", null) this
        // is (97 * 31 + 98) * 31 + 0 = 96255.
        int result = (this.first != null ? this.first.hashCode() : 0) * 31;
        int combined = (result + (this.second != null ? this.second.hashCode() : 0)) * 31;
        return combined + (this.third != null ? this.third.hashCode() : 0);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // A reference to itself is equal at once, with no field comparison.
        if (this != object) {
            if (object instanceof StringTriple) {
                StringTriple other = (StringTriple) object;
                // All three fields must match through Checks.areEqual; anything that is not a
                // StringTriple is unequal.
                if (Checks.areEqual(this.first, other.first) && Checks.areEqual(this.second, other.second)
                        && Checks.areEqual(this.third, other.third)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private static final void initMessages() {
        messages = new String[]{StringDecoder.decode("", -1845962594),
                StringDecoder.decode("", -1667590144),
                StringDecoder.decode("", 1978632562), StringDecoder.decode("", 1624502884)};
    }
}
