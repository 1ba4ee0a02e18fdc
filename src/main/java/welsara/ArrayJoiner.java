package welsara;

/** Another name of the array functions facade. */
final class ArrayJoiner extends ArrayUtils {
}
