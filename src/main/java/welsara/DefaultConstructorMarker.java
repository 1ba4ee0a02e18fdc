package welsara;

/** Marks the synthetic constructors that fill in default arguments; never built. */
final class DefaultConstructorMarker implements ConstructorMarker, ConstructorTag {
   private DefaultConstructorMarker() {
   }
}
