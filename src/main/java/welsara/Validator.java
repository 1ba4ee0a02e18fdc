package welsara;

/** Checks on configured names: a server id that cannot be used, and an entry written as a wildcard pattern. */
final class Validator {
   static final Validator INSTANCE = new Validator();

   /** A blank server id cannot be used. */
   public final boolean isInvalid(String serverId) {
      return serverId.isBlank();
   }

   /** An entry holding a '*' is a pattern rather than a plain name. */
   public final boolean isPattern(String entry) {
      return entry.indexOf('*') >= 0;
   }
}
