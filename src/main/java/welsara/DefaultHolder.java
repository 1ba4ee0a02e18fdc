package welsara;

final class DefaultHolder extends HolderBase {
}
