package welsara;

/** Provides the senders that PluginCore hands out as its sources. */
interface RegisteredCommand {
   CommandSender2[] getSenders();

   int getSenderCount();
}
