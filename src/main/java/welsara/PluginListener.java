package welsara;

import org.bukkit.event.Listener;

@Platform(
   value = 0
)
interface PluginListener extends EventListener, Listener {
}
