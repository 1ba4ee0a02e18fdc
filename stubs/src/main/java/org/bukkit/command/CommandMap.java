// Stand-in for the Bukkit API (not served by any registry): only what the plugin and the stand-in server use.
package org.bukkit.command;

public interface CommandMap {
    /** Registers the command under its name, its aliases and "fallbackPrefix:name"; false when its name was taken. */
    boolean register(String fallbackPrefix, Command command);
}
