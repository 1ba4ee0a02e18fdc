package welsara;

/** Another name of the array functions facade. */
final class Arrays2 extends ArrayUtils {
}
