package welsara;

/** Marks the synthetic constructors that fill in default arguments; never built. */
final class Bootstrap implements ConstructorMarker, ConstructorTag {
   private Bootstrap() {
   }
}
