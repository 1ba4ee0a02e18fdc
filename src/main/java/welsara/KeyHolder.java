package welsara;

/** The mutable captured reference {@link ValueRef} under another name. */
final class KeyHolder extends ValueRef {
}
