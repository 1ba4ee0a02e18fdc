package welsara;

import java.util.List;

import org.jetbrains.annotations.NotNull;

final class BroadcastMessageAction extends Action implements Consumer
{
   protected final ArgumentListTask task;
   protected final List players;
   private static String[] strings;

   static
   {
      initStrings();
   }

   @Override
   public Object apply(Object p1)
   {
      this.broadcast((DatabaseSession) p1);
      return EmptyMarker.instance;
   }

   public final void broadcast(@NotNull DatabaseSession instance)
   {
      ValueRef permission = new ValueRef();
      permission.value = strings[0];
      String argumentKey = strings[1];
      ListFactory.forEach(this.players, new ArgumentVisitor(argumentKey, permission));
      String broadcastMessageCommand = Message.format(ListFactory.join(this.players, strings[2], null, null, 0, null, null, 62, null));
      int prefixLength = strings[3].length();
      if (broadcastMessageCommand == null)
      {
         throw new NullPointerException(strings[4]);
      }
      else
      {
         String broadcastMessage = MessageFormatter.format(broadcastMessageCommand.substring(prefixLength), instance);
         instance.getMessenger().send(this.task.getSender(), broadcastMessage, (String) permission.value, true);
         if (this.task.getConfig().getSettings().syncBroadcasts())
         {
            CharSequence[] parts = new CharSequence[] {(String) permission.value, broadcastMessage};
            CommandUtils.sendMessageTo(this.task, EventType.BROADCAST, ArrayUtils.join(parts, strings[5], null, null, 0, null, null, 62, null));
         }
      }
   }

   BroadcastMessageAction(ArgumentListTask task, List players)
   {
      super(1);
      this.task = task;
      this.players = players;
   }

   private static final void initStrings()
   {
      strings = new String[] {StringDecoder.decode("", -1762608235), StringDecoder.decode("", 1498715783), StringDecoder.decode("", -452132543), StringDecoder.decode("", 295328446), StringDecoder.decode("", 800017042), StringDecoder.decode("", 1704733558)};
   }
}
