package welsara;

import org.bukkit.event.Listener;

@Priority(
   value = 0
)
interface PluginListener extends EventListener, Listener {
}
