package welsara;

/** A class of the plugin's jar whose entry tells when the jar was built. */
final class PluginMarker {
   private PluginMarker() {
   }
}
