// Stand-in for the Bukkit API (not served by any registry): only what the plugin and the stand-in server use.
package org.bukkit.event.player;

import org.bukkit.event.Event;

/** The stand-in server fires no login event after the pre-login one, so nothing reads what a handler sets here. */
public class PlayerLoginEvent extends Event {
    public void disallow(Result result, String message) {
    }

    public enum Result {
        ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER
    }
}
