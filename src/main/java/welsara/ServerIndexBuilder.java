package welsara;

/** The server index group of {@link BatchWriter#prepareDatabase}, for the dialect of its builder (see {@link StatementFactory}). */
final class ServerIndexBuilder implements StatementFactory {
   protected final ChatMessageBuilder builder;

   ServerIndexBuilder(ChatMessageBuilder builder) {
      this.builder = builder;
   }
}
