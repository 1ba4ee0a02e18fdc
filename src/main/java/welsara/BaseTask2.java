package welsara;

/** A module of the plugin: built by PluginCore with the bridge, enabled on start and reset on stop. */
abstract class BaseTask2 {
   protected final PluginBridge plugin;

   protected BaseTask2(PluginBridge plugin) {
      this.plugin = plugin;
   }

   public void onEnable() {
   }

   public void reset() {
   }
}
