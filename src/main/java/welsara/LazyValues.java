package welsara;

/** The lazy-value factories of {@link EmptyTask} (Kotlin's LazyKt), under another name. */
final class LazyValues extends MessageStrings {
}
