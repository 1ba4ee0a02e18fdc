/*
 * Handles a player-only command that lists the other online sessions. execute takes a Database
 * from the bridge settings, collects every session sender except the caller, opens a writer
 * session, stores it in the writer's thread-local, sends a header with the count, then resolves a
 * Lookup for each listed player and sends an entry line when the lookup has no result and its
 * level meets the configured minimum. The session is closed with Closer, and the thread-local is
 * cleared in an outer finally whether or not opening or sending fails. Lock errors from the writer
 * end the command quietly.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public final class ListCommand extends AbstractCommand {
   private static String[] strings;

   static {
      initStrings();
   }

   public ListCommand(@NotNull PluginBridge bridge) {
      super(strings[4], bridge);
   }

   @Override
   public boolean allowsConsole() {
      // Returning false bars the console from running this command.
      return false;
   }

   @Override
   public void execute(@NotNull PlatformSender sender, @NotNull String[] args) {
      try {
         // A missing setting yields null and skips the whole listing branch.
         Database found = (Database) this.getBridge().getSettings().get(strings[0]);
         if (found != null) {
            PlatformSender[] senders = this.getBridge().getSessions();
            Collection<PlatformSender> others = new ArrayList<>();
            for (PlatformSender candidate : senders) {
               // The caller is excluded, so with five sessions including the caller the header
               // reports four.
               if (!Checks.isEqual(candidate, sender)) {
                  others.add(candidate);
               }
            }

            List<PlatformSender> online = (List<PlatformSender>) others;
            BatchWriter writer = this.getBatchWriter();
            boolean readOnly = false;

            try {
               // Lets the SQLException handler below compile.
               if (false) {
                  throw (SQLException) null;
               }

               // readOnly is false here, so the session is opened for writing.
               DatabaseSession manager = writer.openSession(readOnly);
               // The session is published on the thread-local before any messages are sent, so
               // code on this thread can reach it.
               writer.getThreadLocal().set(manager);
               Closeable closeable = (Closeable) manager;
               Throwable failure = null;

               try {
                  // The count in the header is the filtered list size, not the full session count.
                  CommandUtils.sendMessage(this, MessageFormatter.format((CharSequence) Message.FORMAT.format(strings[1], Integer.valueOf(online.size()))));
                  for (PlatformSender player : online) {
                     Checks.require(player, strings[2]);
                     Lookup look = new Lookup(found, player.getName(), null, false, 0, 14, null).resolve();
                     // Only players whose lookup has no result go on to the level check.
                     if (!look.hasResult()) {
                        int level = look.getLevel();
                        // The comparison is inclusive: with a minimum of 2, levels 2 and 3 are
                        // listed and level 1 is not.
                        if (level >= ((PluginAware) this).getPlugin().getSettings().getMinLevel()) {
                           CommandUtils.sendMessage(this,
                                 (CharSequence) CharUtils.join(MessageFormatter.applyPlaceholders((CharSequence) Message.LIST_ENTRY, player),
                                 new CharSequence[]{(CharSequence) strings[3], (CharSequence) look.getValue()}));
                        }
                     }
                  }
               } catch (Throwable thrown) {
                  failure = thrown;
                  throw thrown;
               } finally {
                  // Closer receives any failure from the body so closing can account for it.
                  Closer.close(closeable, failure);
               }
            } catch (SQLException e) {
               // Lock errors recognised by the writer stop the command silently; any other
               // SQLException is rethrown.
               if (!writer.isLockError(e)) {
                  throw e;
               }
               return;
            } finally {
               // Clearing the thread-local keeps later work on this thread from seeing a session
               // that has been closed.
               writer.getThreadLocal().remove();
            }
            return;
         }

         Database fallback = (Database) (Object) Fallback.get();
         throw null;
      } catch (Throwable thrown) {
         // Checked exceptions leave execute unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   private static void initStrings() {
      strings = new String[]{StringDecoder.decode("", 584420171),
            StringDecoder.decode("", -1634814086), StringDecoder.decode("", -1967205721),
            StringDecoder.decode("", 52928321),
            StringDecoder.decode("", 722123047)};
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
