package welsara;

import org.jetbrains.annotations.NotNull;

/** The key that identifies this server to the services it looks names up with: the server key and its secret. */
final class LookupKey {
   @NotNull
   private final Pair pair;

   LookupKey(@NotNull Pair pair) {
      this.pair = pair;
   }
}
