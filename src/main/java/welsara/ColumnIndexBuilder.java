package welsara;

/** The column index group of {@link BatchWriter#prepareDatabase} (see {@link StatementFactory}). */
final class ColumnIndexBuilder implements StatementFactory {
   ColumnIndexBuilder(TableDefinitionBuilder builder) {
   }
}
