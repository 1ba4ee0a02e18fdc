package welsara;

/** Thrown when plugin data needed to check a login could not be loaded; the login check reports it. */
final class LoadException extends RuntimeException {
}
