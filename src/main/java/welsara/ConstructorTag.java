package welsara;

/** The default-constructor marker under another name; {@link DefaultConstructorMarker} is one. */
interface ConstructorTag {
}
