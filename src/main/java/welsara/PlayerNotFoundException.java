package welsara;

/** No player is known by the name a command was given; the command runner sends {@link Message#PLAYER_NOT_FOUND}. */
final class PlayerNotFoundException extends RuntimeException {
   PlayerNotFoundException() {
      super(null, null, false, false);
   }
}
