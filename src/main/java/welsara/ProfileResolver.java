package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Finds a player's account (name and id) by the player's name through the profile service. */
final class ProfileResolver {
   @NotNull
   static final ProfileResolver INSTANCE = new ProfileResolver();

   private ProfileResolver() {
   }

   /** The account with that name, or null when there is none or the service cannot be asked. */
   @Nullable
   public final PlayerIdentity findByName(@NotNull String name) {
      return NameResolver.profileLookup.lookupProfile(name);
   }

   /** The account with that name; when none is found, the name with no id. */
   @NotNull
   public final PlayerIdentity resolve(@NotNull String name) {
      PlayerIdentity identity = this.findByName(name);
      return identity != null ? identity : new PlayerIdentity(name, null);
   }
}
