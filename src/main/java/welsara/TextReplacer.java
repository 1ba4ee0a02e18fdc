package welsara;

/** The key replacement under another name; the same as KeyReplacer. */
final class TextReplacer extends KeyReplacer {
}
