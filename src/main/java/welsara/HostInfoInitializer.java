package welsara;

/** The initializer of {@link BatchWriter}'s lazy HostInfo module: looks the module up through the writer's plugin. */
final class HostInfoInitializer extends Action implements Initializer {
   protected final BatchWriter writer;

   @Override
   public Object get() {
      return this.getHostInfo();
   }

   public final HostInfo getHostInfo() {
      return (HostInfo) this.writer.plugin.getPlugin(HostInfo.class);
   }

   HostInfoInitializer(BatchWriter writer) {
      super(0);
      this.writer = writer;
   }
}
