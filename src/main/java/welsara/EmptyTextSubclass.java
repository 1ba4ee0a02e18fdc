package welsara;

/** The string facade part that BuilderUtil extends; the same as EmptyHandler. */
class EmptyTextSubclass extends EmptyHandler {
}
