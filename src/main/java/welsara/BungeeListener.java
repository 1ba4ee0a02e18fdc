package welsara;

import net.md_5.bungee.api.plugin.Listener;

@ClassKind(kind = 1)
interface BungeeListener extends EventListener, Listener {

}
