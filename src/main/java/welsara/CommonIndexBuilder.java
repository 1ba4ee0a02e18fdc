package welsara;

/** The common index group of {@link BatchWriter#prepareDatabase} (see {@link StatementFactory}). */
final class CommonIndexBuilder implements StatementFactory {
   static final CommonIndexBuilder INSTANCE = new CommonIndexBuilder();

   private CommonIndexBuilder() {
   }
}
