// Stand-in for Velocity's API (not served by any registry): only what the plugin and the stand-in proxy call.
package com.velocitypowered.api.command;

import java.util.List;

public interface SimpleCommand extends Command {
    void execute(Invocation invocation);

    List<String> suggest(Invocation invocation);

    boolean hasPermission(Invocation invocation);

    interface Invocation {
        CommandSource source();

        String[] arguments();
    }
}
