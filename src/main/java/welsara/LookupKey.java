package welsara;

import org.jetbrains.annotations.NotNull;

/** The key that identifies this server to the services it looks names up with: the server key and its secret. */
final class LookupKey {
   @NotNull
   private final Pair pair;

   LookupKey(@NotNull Pair pair) {
      this.pair = pair;
   }

   public final String getName() {
      return (String) this.pair.getFirst();
   }

   public final String getValue() {
      return (String) this.pair.getSecond();
   }

   @Override
   public String toString() {
      return this.getName();
   }
}
