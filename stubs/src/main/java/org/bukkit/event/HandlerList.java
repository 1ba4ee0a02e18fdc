// Stand-in for the Bukkit API (not served by any registry): only what the plugin and the stand-in server use.
package org.bukkit.event;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/** One list of every registered handler, kept in priority order. */
public final class HandlerList {
    private static final List<RegisteredListener> handlers = new CopyOnWriteArrayList<>();

    private HandlerList() {
    }

    public static synchronized void register(RegisteredListener listener) {
        handlers.add(listener);
        handlers.sort(Comparator.comparing(RegisteredListener::getPriority));
    }

    public static List<RegisteredListener> getRegisteredListeners() {
        return handlers;
    }

    public static void unregisterAll(Plugin plugin) {
        handlers.removeIf(handler -> handler.getPlugin() == plugin);
    }

    public static void unregisterAll(Listener listener) {
        handlers.removeIf(handler -> handler.getListener() == listener);
    }
}
