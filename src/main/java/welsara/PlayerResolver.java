/*
 * Resolves a player argument to an identity through the shared name lookup. An unknown name is
 * reported through the messenger as PLAYER_NOT_FOUND, and the call then ends with an exception, so
 * callers never receive null.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class PlayerResolver {
   private static String[] strings;

   @NotNull
   public static final PlayerIdentity getByName(@NotNull ProfileLookup service, @NotNull String arg) {
      PlayerIdentity identity = NameResolver.lookup.findByName(arg);
      if (identity != null) {
         return identity;
      } else {
         BaseTask.messenger.sendFeedback(Message.PLAYER_NOT_FOUND.format(strings[0], arg));
         // Throwing stops the calling command right after the feedback is sent.
         throw new UnreachableException();
      }
   }

   private static void initStrings() {
      strings = new String[]{CipherUtilsKt.decrypt("", -2099557470)};
   }

   static {
      initStrings();
   }

   /** {@link #getByName} under the name the punish command uses. */
   @NotNull
   public static final PlayerIdentity resolve(@NotNull ProfileLookup service, @NotNull String arg) {
      return getByName(service, arg);
   }
}
