package welsara.api;

/**
 * The plugin's public hook for player names: another plugin may install a provider that turns the name a command
 * was given (a nickname, say) into the player's account name. Without one, names stay as they are.
 */
public abstract class PlayerProvider {
   private static final PlayerProvider IDENTITY = new PlayerProvider() {
      @Override
      public String provide(String name) {
         return name;
      }
   };
   private static volatile PlayerProvider provider = IDENTITY;

   /** The provider in use. */
   public static PlayerProvider get() {
      return provider;
   }

   /** Installs a provider; null puts back the one that keeps names as they are. */
   public static void set(PlayerProvider newProvider) {
      provider = newProvider == null ? IDENTITY : newProvider;
   }

   /** The account name for the name given. */
   public abstract String provide(String name);
}
