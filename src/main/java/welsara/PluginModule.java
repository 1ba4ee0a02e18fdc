package welsara;

/** A module of the plugin: built by PluginCore with the bridge, enabled on start and reset on stop. */
abstract class PluginModule {
   protected final PluginBridge plugin;

   protected PluginModule(PluginBridge plugin) {
      this.plugin = plugin;
   }

   public void onEnable() {
   }

   public void reset() {
   }
}
