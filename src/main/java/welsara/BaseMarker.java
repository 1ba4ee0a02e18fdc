package welsara;

/** Another name of {@link Marker}, the marker on Kotlin's read-only collection types. */
interface BaseMarker extends Marker {
}
