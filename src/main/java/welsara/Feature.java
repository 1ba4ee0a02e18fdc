package welsara;

/** The modules that PluginCore finds in the plugin's jar. */
abstract class Feature extends BaseTask2 {
   protected Feature(PluginBridge plugin) {
      super(plugin);
   }
}
