package welsara;

/** The kinds of request this server leaves for the network's other servers, under the name the punish command uses. */
final class LogType {
   static final EventType PUNISH = EventType.PUNISH;

   private LogType() {
   }
}
