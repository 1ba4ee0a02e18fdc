package welsara;

/** The column index group of {@link BatchWriter#prepareDatabase}, for the dialect of its builder (see {@link StatementFactory}). */
final class ColumnIndexBuilder implements StatementFactory {
   protected final ChatMessageBuilder builder;

   ColumnIndexBuilder(ChatMessageBuilder builder) {
      this.builder = builder;
   }
}
