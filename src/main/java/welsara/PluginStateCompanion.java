package welsara;

/** Static access to the running plugin, kept in {@link PluginState}. */
final class PluginStateCompanion {
   PluginStateCompanion(DefaultConstructorMarker marker) {
   }

   public PluginBridge getPlugin() {
      return PluginState.getPlugin();
   }

   public boolean isEnabled() {
      return PluginState.isEnabled();
   }

   public PluginBridge getBridge() {
      return this.getPlugin();
   }
}
