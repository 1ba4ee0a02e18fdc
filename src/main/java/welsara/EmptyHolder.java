package welsara;

final class EmptyHolder {
}
