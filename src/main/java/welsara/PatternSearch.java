package welsara;

/** The string functions that Kotlin-compiled code calls, under another name; the same as StringFunctions. */
final class PatternSearch extends HolderBase {
}
