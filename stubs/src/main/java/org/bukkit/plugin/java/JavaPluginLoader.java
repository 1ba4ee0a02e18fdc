// Stand-in for the Bukkit API (not served by any registry): loads a plugin jar the way a server does.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {
    private final Server server;
    /** The class loader of the plugin loaded last: a plugin sees the classes of those loaded before it. */
    private ClassLoader last = getClass().getClassLoader();

    public JavaPluginLoader(Server server) {
        this.server = server;
    }

    /** Reads plugin.yml from the jar, builds its main class and hands it its server, description and data folder. */
    public Plugin loadPlugin(File jar, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, last);
        last = loader;
        PluginDescriptionFile description;
        URL resource = loader.findResource("plugin.yml");
        if (resource == null) {
            throw new IllegalArgumentException("no plugin.yml in " + jar);
        }
        try (InputStream stream = resource.openStream()) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()));
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
    }
}
