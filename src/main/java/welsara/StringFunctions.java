package welsara;

final class StringFunctions extends HolderBase {
}
