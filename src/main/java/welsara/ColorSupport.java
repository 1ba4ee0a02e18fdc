package welsara;

/** Color codes for chat components: '&' codes and "#RRGGBB" hex colors made '§' codes. */
final class ColorSupport {
   static final ColorSupport instance = new ColorSupport();

   private ColorSupport() {
   }

   /** "#RRGGBB" as the legacy hex color "§x§R§R§G§G§B§B". */
   public final String hexToColor(String hex) {
      StringBuilder builder = new StringBuilder(14).append('§').append('x');
      for (int i = 1; i < hex.length(); i++) {
         builder.append('§').append(hex.charAt(i));
      }
      return builder.toString();
   }

   public final String colorize(String text) {
      return Message.colorize(text);
   }
}
