package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ClearChatCommand extends AbstractCommand {
private static String[] strings;

static {
      initStrings();
}

@Override
public boolean requiresPlayer() {
      return false;
}

@Override
public void execute(@NotNull PlatformSender sender, @NotNull final String[] args) {
      final ArrayList arguments = ArrayHelper.toArrayList(Arrays.copyOf(args, args.length));
      final ServerScope scopeArgument = ExemptChecker.check(ServerScope.sentinel, sender, arguments, getConfig().getSettings().getServerName(), false, 8, null);

      final String defaultScope = ClearChatCommand.strings[0];
      final String serverName = getConfig().getSettings().getServerName();
      final CharSequence name = scopeArgument.getName();
      final String scope = name == null || name.length() == 0 ? ServerScope.sentinel.resolve(defaultScope, serverName, sender) : scopeArgument.getName();

      final String senderName = NameResolver2.resolveName(sender);
      final String notice = getData().formatFor((CharSequence) TextHelper.replace((CharSequence) Message.CHAT_CLEARED.format(ClearChatCommand.strings[1], senderName), (CharSequence) ClearChatCommand.strings[2], scope), sender);
      final String reason = arguments.contains(ClearChatCommand.strings[3]) ? ClearChatCommand.strings[4] : ClearChatCommand.strings[5];
      final String notifyPermission = ClearChatCommand.strings[6] + reason;

      final List clients = Arrays.asList(getBridge().getSessions());
      List targets = clients;

      if (getConfig().getSettings().isFiltered()) {
         final Collection unexempt = new ArrayList();
         for (final Object element : clients) {
            final PlatformSender player = (PlatformSender) element;

            if (!(!player.hasPermission(ClearChatCommand.strings[8]))) {
               continue;
            }
            unexempt.add(element);
         }
         targets = (List) unexempt;
      }

      final Collection matching = new ArrayList();
      for (final Object element : targets) {
         final PlatformSender player = (PlatformSender) element;
         String displayName = player.getDisplayName();

         if (displayName == null) {
            displayName = getConfig().getSettings().getCurrentName();
         }
         if (!ServerScope.sentinel.matches(displayName, scope)) {
            continue;
         }
         matching.add(element);
      }

      for (final PlatformSender player : (Iterable<PlatformSender>) matching) {
         // push the existing chat lines out of view
         final Iterable lines = new NumberRange(0, 101);
         final Iterator iterator = lines.iterator();
         while (iterator.hasNext()) {
            ((NumberIterator) iterator).nextInt();
            player.sendMessage(ClearChatCommand.strings[10]);
         }
      }

      final Collection notified = new ArrayList();
      for (final Object element : clients) {
         final PlatformSender player = (PlatformSender) element;
         final String[] notifyPermissions = { ClearChatCommand.strings[12], notifyPermission };
         final int length = notifyPermissions.length;
         int index = 0;
         boolean found;
         while (true) {
            if (index >= length) {
               found = false;
               break;
            }
            final String permissionNode = notifyPermissions[index];
            if (player.hasPermission(permissionNode)) {
               found = true;
               break;
            }
            ++index;
         }
         if (!found) {
            continue;
         }
         notified.add(element);
      }
      for (final PlatformSender player : (Iterable<PlatformSender>) notified) {
         BaseTask.messenger.sendMessage(player, notice);
      }
      if (getConfig().getSettings().isBroadcast()) {
         BaseTask.messenger.sendMessage(getBridge().getServer2(), notice);
      }
}

public ClearChatCommand(@NotNull final PluginBridge bridge) {
      super(ClearChatCommand.strings[17], bridge);
}

private static void initStrings() {
      ClearChatCommand.strings = new String[] { CipherUtilsKt.decrypt("", 1796731189), CipherUtilsKt.decrypt("", 722119042), CipherUtilsKt.decrypt("", -684774156), CipherUtilsKt.decrypt("", -2028825752), CipherUtilsKt.decrypt("", 1628280791), CipherUtilsKt.decrypt("", 579292810), CipherUtilsKt.decrypt("", -1439928736), CipherUtilsKt.decrypt("", 1332031688), CipherUtilsKt.decrypt("", -888005728), CipherUtilsKt.decrypt("", -1292291131), CipherUtilsKt.decrypt("", 1253657404), CipherUtilsKt.decrypt("", -532817949), CipherUtilsKt.decrypt("", 1968940860), CipherUtilsKt.decrypt("", -1245593213), CipherUtilsKt.decrypt("", -1327118553), CipherUtilsKt.decrypt("", -1164120586), CipherUtilsKt.decrypt("", -67479593), CipherUtilsKt.decrypt("", -397767604) };
}
}
