package welsara;

/** The key replacement under another name; the same as LikeToRegex. */
final class TextReplacer extends LikeToRegex {
}
