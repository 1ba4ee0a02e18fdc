package welsara;

final class EmptyTask extends MessageStrings {
}
