package welsara;

import java.util.List;

/** The command root that a platform's command module hands to {@link PluginBridge#setDatabase}. */
interface CommandDispatcher {
   /** Runs the command for the sender (permission check, then on the server thread). */
   void dispatch(CommandDelegate command, PlatformSender sender, String[] args);

   /** The completions of the command's last argument. */
   List complete(CommandDelegate command, String label, PlatformSender sender, String[] args);

   /** The command of that name, or null. */
   CommandDelegate get(String name);
}
