package welsara;

/** Holds the per-thread date format of stored dates. */
final class DateFormats {
   static final DateFormats INSTANCE = new DateFormats();
   private final DateFormatHolder formatHolder = new DateFormatHolder();

   private DateFormats() {
   }

   public final DateFormatHolder getFormatHolder() {
      return this.formatHolder;
   }
}
