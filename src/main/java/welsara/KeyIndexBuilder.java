package welsara;

/** The key index group of {@link BatchWriter#prepareDatabase}, for the dialect of its builder (see {@link StatementFactory}). */
final class KeyIndexBuilder implements StatementFactory {
   protected final ChatMessageBuilder builder;

   KeyIndexBuilder(ChatMessageBuilder builder) {
      this.builder = builder;
   }
}
