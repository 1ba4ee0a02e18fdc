package welsara;

interface Marker {
}
