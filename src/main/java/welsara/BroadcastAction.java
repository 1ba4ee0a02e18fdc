package welsara;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

final class BroadcastAction extends Action implements Consumer {

   @Override
   public Object apply(Object value) {
      this.broadcastToAll((BanManager) value);
      return EmptyMarker.instance;
   }

   public final void broadcastToAll(@NotNull BanManager manager) {
      ChatMessenger messenger = BaseTask.messenger;
      boolean locked = manager.isLocked();
      CharSequence lockedMessage = (CharSequence) Message.LOCKED;
      if (locked) {
         messenger.throwError(lockedMessage);
         throw new UnreachableException();
      }

      DatabaseTable[] requests = DatabaseTable.all();
      List<DatabaseTable> enabled = new ArrayList<>();
      for (DatabaseTable request : requests) {
         if (request.isEnabled()) {
            enabled.add(request);
         }
      }

      RequestTask session = this.session;
      for (DatabaseTable request : enabled) {
         session.getPlugin().getRegistry().register(request);
      }

      CommandUtils.sendMessage(this.session, (CharSequence) CharUtils.colored(ChatStyle.HIGHLIGHT, strings[0]));
   }

   BroadcastAction(RequestTask session) {
      super(1);
      this.session = session;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 191859712)};
   }

   protected final RequestTask session;
   private static String[] strings;

   static {
      initStrings();
   }
}
