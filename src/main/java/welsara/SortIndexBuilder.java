package welsara;

/** The sort index group of {@link BatchWriter#prepareDatabase} (see {@link StatementFactory}). */
final class SortIndexBuilder implements StatementFactory {
   static final SortIndexBuilder INSTANCE = new SortIndexBuilder();

   private SortIndexBuilder() {
   }
}
