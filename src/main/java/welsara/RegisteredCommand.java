package welsara;

/** Provides the senders that PluginCore hands out as its sources. */
interface RegisteredCommand {
   PlatformSender[] getSenders();

   int getSenderCount();
}
