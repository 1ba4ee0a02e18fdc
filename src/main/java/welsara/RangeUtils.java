package welsara;

/** Another name of the range function facade {@link RangeUtil}. */
final class RangeUtils extends RangeUtil {
}
