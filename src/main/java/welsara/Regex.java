package welsara;

/** Kotlin's regular expression under the name some callers use; the same as PatternMatcher. */
final class Regex extends PatternMatcher {
   Regex(String pattern) {
      super(pattern);
   }
}
