package welsara;

/** The key index group of {@link BatchWriter#prepareDatabase} (see {@link StatementFactory}). */
final class KeyIndexBuilder implements StatementFactory {
   KeyIndexBuilder(TableDefinitionBuilder builder) {
   }
}
