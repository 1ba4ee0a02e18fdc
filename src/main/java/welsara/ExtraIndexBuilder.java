package welsara;

/** The extra index group of {@link BatchWriter#prepareDatabase} (see {@link StatementFactory}). */
final class ExtraIndexBuilder implements StatementFactory {
   static final ExtraIndexBuilder INSTANCE = new ExtraIndexBuilder();

   private ExtraIndexBuilder() {
   }
}
