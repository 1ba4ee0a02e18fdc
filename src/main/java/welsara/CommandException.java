/*
 * A runtime exception that carries a command failure message. The no-argument form falls back to
 * the first entry of a string table that is filled when the class loads.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

public final class CommandException extends RuntimeException {
   private static String[] strings;

   static {
      initStrings();
   }

   public CommandException(@NotNull String message) {
      super(message);
   }

   // Uses the default message when bit 1 of the mask is set.
   public CommandException(String message, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? strings[0] : message);
   }

   /**
    * Passes mask 1 so that the default message replaces the null.
    */
   public CommandException() {
      this((String)null, 1, (DefaultConstructorMarker)null);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1722475702)};
   }
}
