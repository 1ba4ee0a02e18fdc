package welsara;

/** The command root that a platform's command module hands to {@link PluginBridge#setDatabase}. */
interface Database2 {
}
