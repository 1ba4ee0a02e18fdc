// Stand-in for Velocity's API (not served by any registry): only what the plugin and the stand-in proxy call.
package com.velocitypowered.api.command;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface CommandManager {
    /** Registers the command under the alias and the other aliases given. */
    void register(String alias, Command command, String... otherAliases);

    CompletableFuture<Boolean> executeAsync(CommandSource source, String command);

    /** The completions of the command line's last argument for the source. */
    CompletableFuture<List<String>> offerSuggestions(CommandSource source, String cmdLine);
}
