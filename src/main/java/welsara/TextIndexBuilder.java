package welsara;

/** The text index group of {@link BatchWriter#prepareDatabase} (see {@link StatementFactory}). */
final class TextIndexBuilder implements StatementFactory {
   TextIndexBuilder(TableDefinitionBuilder builder) {
   }
}
