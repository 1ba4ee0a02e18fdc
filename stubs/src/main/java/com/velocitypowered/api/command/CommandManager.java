// Stand-in for Velocity's API (not served by any registry): only what the plugin calls.
package com.velocitypowered.api.command;

import java.util.concurrent.CompletableFuture;

public interface CommandManager {
    CompletableFuture<Boolean> executeAsync(CommandSource source, String command);
}
