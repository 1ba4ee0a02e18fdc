/*
 * Marker interface joining the shared EventListener type with BungeeCord's Listener.
 */
package welsara;

import net.md_5.bungee.api.plugin.Listener;

@Platform(1)
interface BungeeListener extends EventListener, Listener {

}
