package welsara;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The styles of duration text. A duration is written with the duration pattern of the messages file (the text of
 * {@link Message#LOAD_ERROR}, a format given the days, hours, minutes and seconds), and read from text such as
 * "1d 12h 30m 15s".
 */
enum Mode {
   DEFAULT,
   FULL;

   static final Mode INSTANCE = DEFAULT;
   private static final Pattern PART = Pattern.compile("\\s*(\\d+(?:\\.\\d+)?)\\s*([dhms])");

   public final String formatDuration(long millis) {
      long seconds = millis / 1000L;
      return String.format(Message.LOAD_ERROR.toString(), seconds / 86400L, seconds / 3600L % 24L, seconds / 60L % 60L, seconds % 60L);
   }

   /** The milliseconds that the text stands for, or the fallback when it is not a duration. */
   public final double parseDoubleOr(String text, double fallback) {
      String input = text.trim().toLowerCase(Locale.ROOT);
      Matcher matcher = PART.matcher(input);
      double millis = 0.0;
      int end = 0;
      while (matcher.find() && matcher.start() == end) {
         double amount = Double.parseDouble(matcher.group(1));
         switch (matcher.group(2).charAt(0)) {
            case 'd':
               millis += amount * 86400000.0;
               break;
            case 'h':
               millis += amount * 3600000.0;
               break;
            case 'm':
               millis += amount * 60000.0;
               break;
            default:
               millis += amount * 1000.0;
         }
         end = matcher.end();
      }
      return end > 0 && end == input.length() ? millis : fallback;
   }
}
