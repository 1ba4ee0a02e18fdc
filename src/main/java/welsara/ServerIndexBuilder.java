package welsara;

/** The server index group of {@link BatchWriter#prepareDatabase} (see {@link StatementFactory}). */
final class ServerIndexBuilder implements StatementFactory {
   ServerIndexBuilder(TableDefinitionBuilder builder) {
   }
}
