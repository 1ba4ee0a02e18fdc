package welsara;

/** The string facade part that DefaultHolder extends; the same as StringsKt. */
class HolderBase extends StringsKt {
}
