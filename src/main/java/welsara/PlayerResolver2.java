package welsara;

/** The profile service that {@link PlayerResolver} asks by default. */
final class PlayerResolver2 {
   static final ProfileLookup DEFAULT = NameResolver.profileLookup;

   private PlayerResolver2() {
   }
}
