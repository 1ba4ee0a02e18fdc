package welsara;

/**
 * Holds static process-wide state: an enabled flag and the current PluginBridge, both plain static
 * fields with setters, plus one companion object created when the class loads.
 */
final class PluginState {
   private static boolean enabled;
   protected static PluginBridge plugin;
   protected static final PluginStateCompanion lock;

   public static final boolean isEnabled() {
      return enabled;
   }

   public static final void setEnabled(boolean enabled) {
      PluginState.enabled = enabled;
   }

   public static final PluginBridge getPlugin() {
      return plugin;
   }

   public static final void setPlugin(PluginBridge plugin) {
      PluginState.plugin = plugin;
   }

   static {
      lock = new PluginStateCompanion(null);
   }
}
