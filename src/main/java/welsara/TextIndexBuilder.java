package welsara;

/** The text index group of {@link BatchWriter#prepareDatabase}, for the dialect of its builder (see {@link StatementFactory}). */
final class TextIndexBuilder implements StatementFactory {
   protected final ChatMessageBuilder builder;

   TextIndexBuilder(ChatMessageBuilder builder) {
      this.builder = builder;
   }
}
