package welsara;

import net.md_5.bungee.api.plugin.Listener;

@Priority(1)
interface BungeeListener extends EventListener, Listener {

}
