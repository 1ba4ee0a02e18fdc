/*
 * Runs a player-list subcommand against a DatabaseSession. The subcommand word is argument 1 and
 * the player is argument 2. The player is looked up in the session's cache first and then through
 * ProfileResolver, and a newly resolved profile is cached. One of three branches then removes the
 * player, adds the player, or reports whether the player is listed. A locked session, a missing
 * player argument, or an unresolvable name that is not an identifier each end in an error.
 */
package welsara;

import java.util.Date;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

final class CommandHandler extends Action implements Consumer {

   @Override
   public Object apply(Object value) {
      this.processCommand((DatabaseSession) value);
      return EmptyMarker.instance;
   }

   public final void processCommand(@NotNull DatabaseSession manager) {
      ChatMessenger messenger = BaseTask.messenger;
      boolean locked = manager.isLocked();
      CharSequence lockedMessage = (CharSequence) Message.LOCKED;
      if (locked) {
         messenger.throwError(lockedMessage);
         throw new UnreachableException();
      }

      // The player argument sits at index 2; when getOrNull yields null, control drops to the
      // usage error at the end.
      String playerName = (String) ArrayUtils.getOrNull(this.target.getValues(), 2);
      if (playerName != null) {
         ResolvedPlayer cached = manager.findPlayer(playerName);
         ResolvedPlayer resolved;
         // A cached entry is reused only when it carries a uuid; a cache hit without one still
         // goes through ProfileResolver.
         if ((cached != null ? cached.getUuid() : null) != null) {
            resolved = cached;
         } else {
            PlayerIdentity identity = ProfileResolver.INSTANCE.resolve(playerName);
            String name = identity.getName();
            UUID uuid = identity.getUuid();
            // The resolved name and uuid are stored with the current time as last seen; a missing
            // uuid is stored as null.
            resolved = DatabaseSession.cachePlayer$default(manager, new ResolvedPlayer(name, uuid != null ? uuid.toString() : null, null, new Date()), false, 2, null);
         }

         ResolvedPlayer resolvedTarget = resolved;
         // With no uuid from either source, the raw argument is accepted only if
         // IdentifierUtils.isIdentifier passes; otherwise the target is reported as invalid.
         if (resolvedTarget.getUuid() == null) {
            if (!IdentifierUtils.isIdentifier(playerName)) {
               BaseTask.messenger.throwError(Message.INVALID_TARGET);
               throw new UnreachableException();
            }

            // The argument is used directly as the target's identifier
            String extra = keys[0];
            resolvedTarget = new ResolvedPlayer(String.valueOf(playerName), playerName, extra, new Date());
         }

         String targetId = resolvedTarget.getUuid();
         Checks.checkNotNull(targetId);
         String action = this.target.getValues()[1];
         // The switch narrows by hashCode and each case then checks equals against a key, so a
         // different word with the same hash does nothing. An unmatched word also does nothing and
         // returns without a message.
         switch (action.hashCode()) {
            case -934610812:
               if (action.equals(keys[3])) {
                  // Removal needs an existing LISTED entry; otherwise it reports the not-listed
                  // message and changes nothing.
                  if (!manager.hasEntry(targetId, BanType.LISTED)) {
                     BaseTask.messenger.throwError(MessageFormatter.format((CharSequence) Message.NOT_LISTED, resolvedTarget));
                     throw new UnreachableException();
                  }

                  manager.removeEntry(targetId);
                  CommandUtils.sendMessage(this.target, MessageFormatter.format((CharSequence) Message.REMOVED, resolvedTarget));
               }
               break;
            case 96417:
               if (action.equals(keys[1])) {
                  if (manager.hasEntry(targetId, BanType.LISTED)) {
                     BaseTask.messenger.throwError(MessageFormatter.format((CharSequence) Message.ALREADY_LISTED, resolvedTarget));
                     throw new UnreachableException();
                  }

                  // Adding refuses a target that is already listed, so a repeated add leaves one
                  // entry; the entry is written with 0 as its second argument.
                  manager.addEntry(targetId, 0);
                  CommandUtils.sendMessage(this.target, MessageFormatter.format((CharSequence) Message.ADDED, resolvedTarget));
               }
               break;
            case 94627080:
               if (action.equals(keys[2])) {
                  // The message key is keys[4] followed by "true" or "false", so the listed state
                  // selects one of two messages.
                  Message message = Message.of(keys[4] + manager.hasEntry(targetId, BanType.LISTED));
                  Checks.checkExpressionNotNull(message, keys[5]);
                  CommandUtils.sendMessage(this.target, MessageFormatter.format((CharSequence) message, resolvedTarget));
               }
               break;
            default:
               break;
         }
         return;
      }

      // Reached only when the player argument is absent.
      BaseTask.messenger.throwError(Message.USAGE);
      throw new UnreachableException();
   }

   CommandHandler(ListedPlayerTask target) {
      super(1);
      this.target = target;
   }

   private static final void initKeys() {
      keys = new String[]{StringDecoder.decode("", -2063957317), StringDecoder.decode("", 775722702), StringDecoder.decode("", -1016469195), StringDecoder.decode("", -235668742), StringDecoder.decode("", -318272108), StringDecoder.decode("", 87688320)};
   }

   protected final ListedPlayerTask target;
   private static String[] keys;

   static {
      initKeys();
   }
}
