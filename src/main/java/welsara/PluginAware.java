package welsara;

import org.jetbrains.annotations.NotNull;

/** What knows the plugin's core module (settings and messages); {@link BaseTask#getPlugin()} answers it. */
interface PluginAware {
   @NotNull
   Config getPlugin();
}
