package welsara;

/** The "no branch matched" thrower {@link Fallbacks} under another name. */
final class BranchErrors extends Fallbacks {
}
