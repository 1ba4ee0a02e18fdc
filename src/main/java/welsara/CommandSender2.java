package welsara;

/** A platform's command sender (console or player) as the plugin sees it. */
interface CommandSender2 {
   CommandSender2[] EMPTY = new CommandSender2[0];
}
