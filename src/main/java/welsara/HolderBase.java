package welsara;

/** The string facade part that StringFunctions extends; the same as StringsKt. */
class HolderBase extends StringsKt {
}
