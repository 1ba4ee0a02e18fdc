/*
 * Parses integers from text into a boxed Integer or Long, returning null instead of throwing for
 * empty, malformed or out-of-range input. The decimal methods delegate to StringUtils. The radix
 * methods check the radix, read an optional leading sign, and build the value as a negative number
 * checked against a limit before every multiply and subtract.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

class SafeNumberParser extends DoubleParser {
    private static String[] strings;

    static {
        initStrings();
    }

    public static final Integer parseInt(@NotNull String text) {
        Equality.checkParameter(text, strings[4]);
        return StringUtils.toIntOrNull(text, 10);
    }

    public static final Integer parseIntRadix(@NotNull String text, int radix) {
        Equality.checkParameter(text, strings[5]);
        RadixDigits.checkRadix(radix);
        int length = text.length();
        if (length == 0) {
            return null;
        }
        char first = text.charAt(0);
        int start;
        boolean negative;
        int limit;
        // A first character below '0' must be a sign followed by more text: '-' alone, '+' alone,
        // or another such character like a space yields null. Characters at '0' or above are left
        // to digitOf.
        if (Equality.compare(first, 48) < 0) {
            if (length == 1) {
                return null;
            }
            start = 1;
            if (first == '-') {
                negative = true;
                limit = Integer.MIN_VALUE;
            } else {
                if (first != '+') {
                    return null;
                }
                negative = false;
                // The positive limit is minus Integer.MAX_VALUE, so the negated result cannot
                // exceed MAX_VALUE; only a leading '-' allows MIN_VALUE.
                limit = -2147483647;
            }
        } else {
            start = 0;
            negative = false;
            limit = -2147483647;
        }

        // digits are accumulated as a negative number so that MIN_VALUE fits
        int limitForMaxRadix = -59652323;
        // -59652323 is Integer.MIN_VALUE / 36 truncated toward zero. For radix 36 or less it is
        // never below the exact limit / radix, so it serves as a cheap first bound, replaced by
        // the exact one the first time the result drops below it.
        int multmin = limitForMaxRadix;
        int result = 0;
        for (int index = start; index < length; index++) {
            int digit = RadixDigits.digitOf(text.charAt(index), radix);
            if (digit < 0) return null;
            // Example, radix 10 and "2147483648": after nine digits the result is -214748364,
            // below the first bound, so multmin becomes -2147483647 / 10 = -214748364. The
            // multiply gives -2147483640, which is less than limit + 8 = -2147483639, so null is
            // returned. With a final 7 the check passes and 2147483647 comes back.
            if (result < multmin) {
                if (multmin != limitForMaxRadix) return null;
                multmin = limit / radix;
                if (result < multmin) return null;
            }
            result *= radix;
            // limit + digit cannot overflow since limit is negative and digit is non-negative
            // here; the check keeps the subtraction at or above limit.
            if (result < limit + digit) return null;
            result -= digit;
        }
        return negative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    public static final Long parseLong(@NotNull String text) {
        Equality.checkParameter(text, strings[6]);
        return StringUtils.toLongOrNull(text, 10);
    }

    public static final Long parseLongRadix(@NotNull String text, int radix) {
        Equality.checkParameter(text, strings[7]);
        RadixDigits.checkRadix(radix);
        int length = text.length();
        if (length == 0) {
            return null;
        }
        char first = text.charAt(0);
        int start;
        boolean negative;
        long limit;
        if (Equality.compare(first, 48) < 0) {
            if (length == 1) {
                return null;
            }
            start = 1;
            if (first == '-') {
                negative = true;
                limit = Long.MIN_VALUE;
            } else {
                if (first != '+') {
                    return null;
                }
                negative = false;
                limit = -9223372036854775807L;
            }
        } else {
            start = 0;
            negative = false;
            limit = -9223372036854775807L;
        }

        // digits are accumulated as a negative number so that MIN_VALUE fits
        long limitForMaxRadix = -256204778801521550L;
        // -256204778801521550 is Long.MIN_VALUE / 36 truncated toward zero, used the same way as
        // the bound in parseIntRadix.
        long multmin = limitForMaxRadix;
        long result = 0L;
        for (int index = start; index < length; index++) {
            int digit = RadixDigits.digitOf(text.charAt(index), radix);
            if (digit < 0) return null;
            if (result < multmin) {
                if (multmin != limitForMaxRadix) return null;
                multmin = limit / radix;
                if (result < multmin) return null;
            }
            result *= radix;
            if (result < limit + digit) return null;
            result -= digit;
        }
        return negative ? Long.valueOf(result) : Long.valueOf(-result);
    }

    private static final void initStrings() {
        String[] decoded = new String[10];
        decoded[0] = StringDecoder.decode("", -449979370);
        decoded[1] = StringDecoder.decode("", -1970757731);
        decoded[2] = StringDecoder.decode("", -1666130945);
        decoded[3] = StringDecoder.decode("", 1971365383);
        decoded[4] = StringDecoder.decode("", 189891221);
        decoded[5] = StringDecoder.decode("", 250617118);
        decoded[6] = StringDecoder.decode("", 473386123);
        decoded[7] = StringDecoder.decode("", -301526037);
        decoded[8] = StringDecoder.decode("", 2049472445);
        decoded[9] = StringDecoder.decode("", 1539052162);
        strings = decoded;
    }
}
