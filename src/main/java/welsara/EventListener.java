package welsara;

/** A listener of one platform's events, registered through {@link PluginBridge#registerListeners}. */
interface EventListener {
}
