package welsara;

/** A lazy value's initializer: the no-argument function {@link Function0} under another name. */
interface Initializer extends Function0 {
}
