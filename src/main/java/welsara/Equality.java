package welsara;

/** The Kotlin null and equality checks of {@link Checks}, under another name. */
final class Equality extends Checks {
}
