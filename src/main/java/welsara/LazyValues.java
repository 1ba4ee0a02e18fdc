package welsara;

/** The lazy-value factories of {@link LazyKt}, under another name. */
final class LazyValues extends MessageStrings {
}
