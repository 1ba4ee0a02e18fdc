// Stand-in for Velocity's API (not served by any registry): only what the plugin and the stand-in proxy call.
package com.velocitypowered.api.command;

import net.kyori.adventure.text.Component;

public interface CommandSource {
    boolean hasPermission(String permission);

    void sendMessage(Component message);
}
