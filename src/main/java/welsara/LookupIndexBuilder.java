package welsara;

/** The lookup index group of {@link BatchWriter#prepareDatabase} (see {@link StatementFactory}). */
final class LookupIndexBuilder implements StatementFactory {
   static final LookupIndexBuilder INSTANCE = new LookupIndexBuilder();

   private LookupIndexBuilder() {
   }
}
