package welsara;

final class LazyKt extends MessageStrings {
}
