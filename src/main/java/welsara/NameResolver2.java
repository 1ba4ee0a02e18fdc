/*
 * Picks the name recorded for a command sender from the plugin's database settings. The console
 * gets the configured console name; any other sender gets its UUID string when UUIDs are in use,
 * or its plain name otherwise.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class NameResolver2
{
    private static String[] strings;

    static
    {
        initStrings();
    }

    public static final String resolveName(@NotNull PlatformSender instance)
    {
        DatabaseSettings settings = ((Config) PluginState.lock.getPlugin().findModule(Config.class)).getSettings();
        return instance.isConsole() ? settings.getConsoleName() : (settings.isUsingUuids() ? instance.getUuidString() : instance.getName());
    }

    private static final void initStrings()
    {
        strings = new String[] {StringDecoder.decode("", -1243095678)};
    }
}
