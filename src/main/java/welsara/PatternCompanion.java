package welsara;

/** The companion object of PatternMatcher (Kotlin's Regex.Companion). */
final class PatternCompanion {
   public PatternCompanion(DefaultConstructorMarker marker) {
   }
}
