package welsara;


/** Color codes for chat components: '&' codes and "#RRGGBB" hex colors made '§' codes. */
final class ColorSupport {
   static final ColorSupport instance = new ColorSupport();

   private ColorSupport() {
   }

   /** "#RRGGBB" as the legacy hex color "§x§R§R§G§G§B§B". */
   public final String hexToColor(String hex) {
      return ComponentFormatter.toLegacyHex(hex);
   }

   public final String colorize(String text) {
      return Message.colorize(text);
   }
}
