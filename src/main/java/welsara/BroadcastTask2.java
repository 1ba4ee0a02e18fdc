package welsara;

import java.util.List;

import org.jetbrains.annotations.NotNull;

final class BroadcastTask2 extends Action implements Consumer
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
      this.broadcast((BanManager) p1);
      return EmptyMarker.instance;
   }

   public final void broadcast(@NotNull BanManager instance)
   {
      ValueRef reason = new ValueRef();
      reason.value = strings[0];
      String argumentKey = strings[1];
      ListFactory.forEach(this.players, (Consumer) (new ArgumentVisitor(argumentKey, reason)));
      String broadcastMessageCommand = Message.format(ListFactory.join((Iterable) this.players, (CharSequence) strings[2], null, null, 0, null, null, 62, null));
      int prefixLength = strings[3].length();
      if (broadcastMessageCommand == null)
      {
         throw new NullPointerException(strings[4]);
      }
      else
      {
         String broadcastMessage = MessageFormatter.format((CharSequence) broadcastMessageCommand.substring(prefixLength), instance);
         instance.getMessenger().send(this.task.getSender(), (CharSequence) broadcastMessage, (String) reason.value, true);
         BaseTask base = this.task;
         EventType eventType = EventType.BROADCAST;
         if (base.getConfig().getSettings().syncBroadcasts())
         {
            ArgumentListTask target = (ArgumentListTask) base;
            CharSequence[] parts = new CharSequence[] {(CharSequence) ((String) reason.value), (CharSequence) broadcastMessage};
            CommandUtils.sendMessageTo(target, eventType, (CharSequence) ArrayUtils.join(parts, (CharSequence) strings[5], null, null, 0, null, null, 62, null));
         }
      }
   }

   BroadcastTask2(ArgumentListTask task, List players)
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
