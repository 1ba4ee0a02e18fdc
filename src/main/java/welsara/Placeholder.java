package welsara;

/** The "no branch matched" thrower {@link Fallbacks} under another name. */
final class Placeholder extends Fallbacks {
}
