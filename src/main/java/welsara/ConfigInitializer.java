package welsara;

/** The initializer of {@link BatchWriter}'s lazy Config module: looks the module up through the writer's plugin. */
final class ConfigInitializer extends Action implements Initializer {
   protected final BatchWriter writer;

   @Override
   public Object get() {
      return this.getConfig();
   }

   public final Config getConfig() {
      return (Config) this.writer.plugin.getPlugin(Config.class);
   }

   ConfigInitializer(BatchWriter writer) {
      super(0);
      this.writer = writer;
   }
}
