package welsara.api;

/**
 * The plugin's hook for the player names that commands are given: another plugin installs its own provider with
 * {@link #set} to give the account name for a name (a nickname, say). Without one, a name is kept as given.
 */
public class PlayerProvider {
   private static volatile PlayerProvider current = new PlayerProvider();

   protected PlayerProvider() {
   }

   /** The provider in use. */
   public static PlayerProvider get() {
      return current;
   }

   /** Installs the provider that commands use from now on. */
   public static void set(PlayerProvider provider) {
      current = provider;
   }

   /** The account name for the name given. */
   public String provide(String name) {
      return name;
   }
}
