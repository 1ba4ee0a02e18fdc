package welsara;

/** A text encoding for the names and comments stored in archives. */
interface Codec {
}
