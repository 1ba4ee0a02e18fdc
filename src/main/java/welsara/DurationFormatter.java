/*
 * A nanosecond clock abstraction. Each static method forwards to one shared implementation
 * obtained from ClockFactory, so callers never pick an implementation. The default format turns a
 * signed span into a compact string of unit amounts.
 */
package welsara;

import java.util.concurrent.TimeUnit;

interface DurationFormatter {
    /**
     * Created once, when the interface is first initialized, and used by every static helper.
     */
    DurationFormatter clock = ClockFactory.create();

    static long nanoTime() {
        return clock.currentNanos();
    }

    long currentNanos();

    static long elapsedSince(long start) {
        return clock.elapsed(start);
    }

    long elapsed(long start);

    static long differenceNanos(long start, long end) {
        return clock.difference(start, end);
    }

    long difference(long start, long end);

    static long toMillis(long value) {
        return clock.millis(value);
    }

    long millis(long value);

    long rangeNanos(long start, long end);

    static long sumNanos(long first, long second) {
        return clock.sum(first, second);
    }

    long sum(long first, long second);

    static String formatRange(long start, long end) {
        return clock.format(start, end);
    }

    /**
     * Works from the largest unit down, subtracting each emitted amount. A span of
     * 3,723,000,000,000 ns gives "1h2m3s", a negative span gets a leading "-", and a zero span
     * gives an empty string.
     */
    default String format(long start, long end) {
        long remaining = rangeNanos(start, end);
        StringBuilder builder = new StringBuilder(remaining < 0L ? "-" : "");
        remaining = Math.abs(remaining);
        for (TimeUnit unit : UNITS) {
            long amount = unit.convert(remaining, TimeUnit.NANOSECONDS);
            if (amount > 0L) {
                builder.append(amount).append(DurationFormatter.UNIT_NAMES[unit.ordinal()]);
                remaining -= TimeUnit.NANOSECONDS.convert(amount, unit);
            }
        }
        return builder.toString();
    }

    TimeUnit[] UNITS = {TimeUnit.DAYS, TimeUnit.HOURS, TimeUnit.MINUTES, TimeUnit.SECONDS, TimeUnit.MILLISECONDS,
            TimeUnit.MICROSECONDS, TimeUnit.NANOSECONDS};
    /**
     * Indexed by TimeUnit.ordinal(), so the order follows the TimeUnit declaration from
     * nanoseconds up, not the order of UNITS.
     */
    String[] UNIT_NAMES = {"ns", "\u00b5s", "ms", "s", "m", "h", "d"};
}
