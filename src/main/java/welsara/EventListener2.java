package welsara;

/** A Bukkit listener of the plugin ({@link PluginListener}) under the name the pre-login listener uses. */
interface EventListener2 extends PluginListener {
}
