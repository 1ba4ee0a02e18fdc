package welsara;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * The plugin's main command. Its first argument is the word of a sub-command, which runs through its task with all
 * the arguments: purge (a player's data), list (the player list), broadcast (to staff), tables (into the plugin's
 * registry), fake (test data), info, import (another plugin's data), reload and, on BungeeCord, connects (the
 * connect benchmark); no word or another one gets {@link Message#USAGE}.
 */
public final class PluginCommand extends MainCommand {
   private static String[] strings;

   static {
      initStrings();
   }

   public PluginCommand(@NotNull PluginBridge plugin) {
      super(strings[0], plugin);
   }

   @Override
   public void execute(@NotNull PlatformSender sender, @NotNull String[] args) {
      switch (args.length == 0 ? "" : args[0].toLowerCase(Locale.ENGLISH)) {
         case "purge":
            new ArgumentTask(args, this.plugin).run();
            break;
         case "list":
            new ListedPlayerTask(args, this.plugin).run();
            break;
         case "broadcast":
            new ArgumentListTask(args, this.plugin).run();
            break;
         case "tables":
            new RequestTask(this.plugin).run();
            break;
         case "fake":
            new ListTask(args, this.plugin).run();
            break;
         case "info":
            new InfoMessageTask(this.plugin).run();
            break;
         case "import":
            DatabaseConnector connector = new DatabaseConnector(this, this.getConfig().getSettings(), this.getBatchWriter(), sender, this.plugin, this.getConfig());
            this.sessions.add(connector);
            connector.run();
            break;
         case "reload":
            this.plugin.runSync(this.plugin::reload);
            break;
         case "connects":
            if (this.plugin.platform() == 1) {
               new SpamJoinTask(args, this.plugin).run();
               break;
            }
            // on another platform, an unknown word
         default:
            BaseTask.messenger.throwError(Message.USAGE);
      }
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1253161220)};
   }
}
