package welsara;

/** A lazy value's initializer: the no-argument function {@link Supplier2} under another name. */
interface Initializer extends Supplier2 {
}
