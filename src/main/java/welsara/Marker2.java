package welsara;

final class Marker2 extends MarkerBase {
}
