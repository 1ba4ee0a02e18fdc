// Stand-in for Velocity's API (not served by any registry): only what the plugin and the stand-in proxy call.
package com.velocitypowered.api.event;

import java.util.concurrent.CompletableFuture;

public interface EventManager {
    void register(Object plugin, Object listener);

    void unregisterListener(Object plugin, Object listener);

    <E> CompletableFuture<E> fire(E event);
}
