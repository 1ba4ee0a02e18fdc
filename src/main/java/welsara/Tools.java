package welsara;

/** Another name of the set functions facade. */
final class Tools extends SetsKt {
}
