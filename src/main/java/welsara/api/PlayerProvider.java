package welsara.api;

/** The plugin's hook for the player names that commands are given: the account name for a name, kept as given. */
public final class PlayerProvider {
   private static final PlayerProvider INSTANCE = new PlayerProvider();

   private PlayerProvider() {
   }

   /** The provider in use. */
   public static PlayerProvider get() {
      return INSTANCE;
   }

   /** The account name for the name given. */
   public String provide(String name) {
      return name;
   }
}
