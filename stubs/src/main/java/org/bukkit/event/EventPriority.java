// Stand-in for the Bukkit API (not served by any registry): only what the plugin and the stand-in server use.
package org.bukkit.event;

/** Handlers run from LOWEST to NORMAL. */
public enum EventPriority {
    LOWEST, LOW, NORMAL
}
