package welsara;

/** The "no branch matched" thrower {@link Fallbacks} under another name. */
final class Fallback extends Fallbacks {
}
