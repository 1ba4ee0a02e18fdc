package welsara;

/** The default-constructor marker under another name; {@link Bootstrap} is one. */
interface ConstructorMarker {
}
