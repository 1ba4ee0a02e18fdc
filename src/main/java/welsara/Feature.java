package welsara;

/** The modules that PluginCore finds in the plugin's jar. */
abstract class Feature extends PluginModule {
   protected Feature(PluginBridge plugin) {
      super(plugin);
   }
}
