/*
 * Registers every enabled database table with the plugin's registry and then tells the task's
 * sender that it is done. The action is applied to a DatabaseSession; when that session is locked
 * it raises the locked error before reading any table. It first copies the enabled tables out of
 * DatabaseTable.all() into a list and only then registers each one.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

final class BroadcastAction extends Action implements Consumer {

   @Override
   public Object apply(Object value) {
      this.broadcastToAll((DatabaseSession) value);
      return EmptyMarker.instance;
   }

   public final void broadcastToAll(@NotNull DatabaseSession manager) {
      ChatMessenger messenger = BaseTask.messenger;
      boolean locked = manager.isLocked();
      CharSequence lockedMessage = Message.LOCKED;
      // The throw after throwError ends this branch in the compiler's view, so the code below runs
      // only for an unlocked session.
      if (locked) {
         messenger.throwError(lockedMessage);
         throw new UnreachableException();
      }

      DatabaseTable[] requests = DatabaseTable.all();
      List<DatabaseTable> enabled = new ArrayList<>();
      // Disabled tables are left out here and are never registered.
      for (DatabaseTable request : requests) {
         if (request.isEnabled()) {
            enabled.add(request);
         }
      }

      for (DatabaseTable request : enabled) {
         this.task.getPlugin().getRegistry().register(request);
      }

      // The confirmation is sent after the loop, so it goes out only when every register call has
      // returned normally.
      CommandUtils.sendMessage(this.task, CharUtils.colored(ChatStyle.HIGHLIGHT, strings[0]));
   }

   BroadcastAction(RequestTask task) {
      super(1);
      this.task = task;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 191859712)};
   }

   protected final RequestTask task;
   private static String[] strings;

   static {
      initStrings();
   }
}
