/*
 * Builds and runs a Velocity proxy command tree. register() reloads Config, wraps each child and
 * each completion option in an AliasedCommand with a name-specific alias list, and registers each
 * one with the proxy's CommandManager through addChild. At run time, run() forwards to dispatch(),
 * which strips blank arguments and cuts the label at a separator. It then checks the matched
 * command's permission and queues a CommandTask through plugin.runSync, or passes rewritten
 * arguments to a fixed fallback command. Names, aliases, prefixes and the suggestion permission
 * all come from the static messages table, filled once when the class loads, so every lookup
 * depends on its fixed indices.
 */
package welsara;

import com.velocitypowered.api.command.Command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Root of the command tree; it is final, and its shared state is the inherited plugin bridge plus
 * the static messages table.
 */
@Platform(
        value = 2
)
final class WelsaRaCommand extends CommandRoot {
   /**
    * Holds the 119 strings (indices 0 to 118) used for labels, alias tables and permissions;
    * reading an index past 118 would throw ArrayIndexOutOfBoundsException.
    */
   private static String[] messages;

   static {
      // Runs at class load, so messages is filled before any constructor, dispatch or register
      // call reads it.
      initMessages();
   }

   /**
    * Returns the parent's completions with every entry matched by Predicates.IS_HIDDEN removed, so
    * hidden commands are never offered.
    */
   @Override
   public Collection getCompletions() {
      Collection completions = super.getCompletions();
      // removeIf changes the collection the parent returned, in place, rather than building a new
      // one.
      completions.removeIf((Predicate) Predicates.IS_HIDDEN);
      return completions;
   }

   @Override
   public void run(@NotNull CommandDelegate command, @NotNull PlatformSender sender, @NotNull String[] args) {
      // The label passed on is the delegate's name, not the text the sender typed, so label
      // splitting in dispatch works on that name.
      dispatch(sender, command.getName(), args);
   }

   @Override
   public void dispatch(@NotNull PlatformSender sender, @NotNull String label, @NotNull String[] args) {
      // The first pass only detects a blank argument; when none is found, including when args is
      // empty, the original array is reused without copying.
      boolean noneBlank = true;
      for (String arg : args) {
         if (StringsKt.isBlank(arg)) {
            noneBlank = false;
            break;
         }
      }

      String[] filtered;
      if (noneBlank) {
         filtered = args;
      } else {
         // drop blank arguments
         Collection kept = new ArrayList<>();
         // Keeps non-blank arguments in their original order, e.g. ["a", "  ", "", "b"] becomes
         // ["a", "b"], since isBlank is true for empty and whitespace-only strings.
         for (String arg : args) {
            if (!StringsKt.isBlank(arg)) {
               kept.add(arg);
            }
         }
         filtered = (String[]) kept.toArray(new String[0]);
      }

      // Keeps only the part of the label before the first messages[3] separator; with the default
      // missing-delimiter value, a label without the separator is used whole.
      String commandLabel = StringsKt.substringBefore$default(label, messages[3], null, 2, null);
      // A null result means no child matches the trimmed label, and the fallback branch below runs
      // instead.
      AbstractCommand command = (AbstractCommand) findCommand(commandLabel);
      if (command != null) {
         String permission = command.getPermission();
         // A null permission means the command is open to all senders; otherwise a sender without
         // the node gets NO_PERMISSION and no task is queued.
         if (permission != null && !sender.hasPermission(permission)) {
            BaseTask.messenger.sendMessage(sender, Message.NO_PERMISSION);
            return;
         }
         // Execution is deferred to runSync; the task receives the filtered arguments and the
         // trimmed label, not the raw label.
         this.plugin.runSync(new CommandTask(sender, filtered, command, commandLabel));
         return;
      }

      // unknown sub-command: hand the arguments to the fallback command
      String[] fallbackArgs = CommandUtils.rewriteArguments(AbstractCommand.completer, commandLabel, filtered);
      // The fallback is found by the fixed name in messages[4].
      AbstractCommand fallback = (AbstractCommand) findCommand(messages[4]);
      if (fallback != null) {
         this.plugin.runSync(new CommandTask(sender, fallbackArgs, fallback, commandLabel));
         return;
      }
      // Without a fallback child, the caller gets a NullPointerException and the sender receives
      // no message.
      throw new NullPointerException();
   }

   /**
    * Order matters: Config is reloaded first, then the parent registers, then this root is handed
    * to the plugin, and only after that are the children wrapped and added.
    */
   @Override
   public void register() {
      ((Config) this.plugin.getPlugin(Config.class)).reload();
      super.register();
      // setDatabase receives this command root itself.
      this.plugin.setDatabase(this);
      Iterable children = getChildren();
      // The initial capacity is the children count when getChildren() returns a Collection, else
      // 10.
      Collection aliasedChildren = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
      // First pass: each existing child gets an alias list chosen by its name, with the lists in
      // messages[5..17].
      for (CommandDelegate child : (Iterable<CommandDelegate>) children) {
         PluginBridge plugin = this.plugin;
         String name = child.getName();
         String[] aliases;
         // known sub-commands get fixed aliases, all others a prefixed one
         aliasLookup: {
            // The switch compares hash codes first and then equals, so two different names that
            // share a hash still get the right list; a hash match that fails equals breaks out to
            // the default alias.
            switch (name.hashCode()) {
               case -1320563219:
                  if (name.equals(messages[5])) {
                     aliases = new String[]{messages[8], messages[9], messages[10], messages[11], messages[12]};
                     break aliasLookup;
                  }
                  break;
               case 712910260:
                  if (name.equals(messages[6])) {
                     aliases = new String[]{messages[15], messages[16]};
                     break aliasLookup;
                  }
                  break;
               case 926934164:
                  if (name.equals(messages[7])) {
                     aliases = new String[]{messages[13], messages[14]};
                     break aliasLookup;
                  }
                  break;
               default:
                  break;
            }
            // Any name without a fixed list gets one alias, messages[17] plus the name; e.g. a
            // child named "x" is aliased as messages[17] + "x".
            aliases = new String[]{messages[17] + name};
         }
         // Arrays.copyOf passes a fresh array, so the wrapper never shares the local aliases
         // array.
         aliasedChildren.add(new AliasedCommand(child, plugin, null, Arrays.copyOf(aliases, aliases.length), 4, null));
      }

      // The wrappers are added only after the full list is built; each is an AliasedCommand, so
      // addChild registers every one of them.
      for (CommandDelegate child : (Iterable<CommandDelegate>) aliasedChildren) {
         addChild(child);
      }

      // Second pass: each completion option the completer reports for this plugin becomes its own
      // top-level PrefixedCommand.
      String[] options = AbstractCommand.completer.getCompletionOptions(this.plugin);
      for (String option : options) {
         // Every target starts with messages[18], the same string permissionPrefix() returns.
         StringBuilder builder = new StringBuilder().append(messages[18]);
         String suffix;
         // Ten options get a mapped suffix, and several share one: messages[19], [22], [23] and
         // [28] all map to messages[33], and [24], [26] and [27] map to messages[32]; any other
         // option, or a hash match that fails equals, uses the option text unchanged.
         switch (option.hashCode()) {
            case -1396405339:
               if (option.equals(messages[19])) {
                  suffix = messages[33];
                  break;
               }
               suffix = option;
               break;
            case -1062781696:
               if (option.equals(messages[24])) {
                  suffix = messages[32];
                  break;
               }
               suffix = option;
               break;
            case -840405966:
               if (option.equals(messages[25])) {
                  suffix = messages[30];
                  break;
               }
               suffix = option;
               break;
            case -840127329:
               if (option.equals(messages[21])) {
                  suffix = messages[31];
                  break;
               }
               suffix = option;
               break;
            case 93503862:
               if (option.equals(messages[23])) {
                  suffix = messages[33];
                  break;
               }
               suffix = option;
               break;
            case 111426262:
               if (option.equals(messages[20])) {
                  suffix = messages[29];
                  break;
               }
               suffix = option;
               break;
            case 1231784084:
               if (option.equals(messages[27])) {
                  suffix = messages[32];
                  break;
               }
               suffix = option;
               break;
            case 1351111124:
               if (option.equals(messages[26])) {
                  suffix = messages[32];
                  break;
               }
               suffix = option;
               break;
            case 1972486690:
               if (option.equals(messages[22])) {
                  suffix = messages[33];
                  break;
               }
               suffix = option;
               break;
            case 1979386420:
               if (option.equals(messages[28])) {
                  suffix = messages[33];
                  break;
               }
               suffix = option;
               break;
            default:
               suffix = option;
               break;
         }
         // For example, an option with no mapping produces the target messages[18] + option.
         String target = builder.append(suffix).toString();
         CommandDelegate prefixed = new PrefixedCommand(option, target, this);
         PluginBridge plugin = this.plugin;
         // Aliases are chosen by the PrefixedCommand's own name, using a second table in
         // messages[34..46] that mirrors the first pass.
         String name = prefixed.getName();
         String[] aliases;
         aliasLookup: {
            switch (name.hashCode()) {
               case -1320563219:
                  if (name.equals(messages[34])) {
                     aliases = new String[]{messages[37], messages[38], messages[39], messages[40], messages[41]};
                     break aliasLookup;
                  }
                  break;
               case 712910260:
                  if (name.equals(messages[35])) {
                     aliases = new String[]{messages[44], messages[45]};
                     break aliasLookup;
                  }
                  break;
               case 926934164:
                  if (name.equals(messages[36])) {
                     aliases = new String[]{messages[42], messages[43]};
                     break aliasLookup;
                  }
                  break;
               default:
                  break;
            }
            aliases = new String[]{messages[46] + name};
         }
         // This wrapper is added as soon as it is built, so addChild registers it with the proxy
         // immediately.
         addChild(new AliasedCommand(prefixed, plugin, null, Arrays.copyOf(aliases, aliases.length), 4, null));
      }
   }

   @Override
   public void addChild(@Nullable CommandDelegate child) {
      // Null or any child that is not an AliasedCommand fails instanceof and is dropped: it is
      // neither stored nor registered.
      if (child instanceof AliasedCommand) {
         // The child is stored in the parent tree and also registered with the proxy's
         // CommandManager under its name and aliases.
         super.addChild(child);
         ((VelocityPlugin) this.plugin).getProxy().getCommandManager().register(child.getName(), (Command) child, child.getAliases());
      }
   }

   @Override
   public List suggest(@Nullable CommandDelegate command, @NotNull String label, @NotNull PlatformSender sender, @NotNull String[] args) {
      // Suggestions need at least one argument and the permission in messages[118]; otherwise an
      // empty list is returned without asking the completer.
      return args.length != 0 && sender.hasPermission(messages[118])
              ? AbstractCommand.completer.complete(command, label, sender, plugin, args)
              : CollectionsKt.emptyList();
   }

   /**
    * Fills every index from 0 to 118 with a decoded string and publishes the array only after it
    * is complete.
    */
   private static final void initMessages() {
      String[] values = new String[119];
      values[0] = StringDecoder.decode("", -1433463827);
      values[1] = StringDecoder.decode("", -1554529267);
      values[2] = StringDecoder.decode("", 396329526);
      values[3] = StringDecoder.decode("", 36102807);
      values[4] = StringDecoder.decode("", 1996929306);
      values[5] = StringDecoder.decode("", 980992340);
      values[6] = StringDecoder.decode("", -1261611929);
      values[7] = StringDecoder.decode("", -739468543);
      values[8] = StringDecoder.decode("", 1123277839);
      values[9] = StringDecoder.decode("", -1292078862);
      values[10] = StringDecoder.decode("", 577379943);
      values[11] = StringDecoder.decode("", -1531361420);
      values[12] = StringDecoder.decode("", -662551920);
      values[13] = StringDecoder.decode("", -1037250391);
      values[14] = StringDecoder.decode("", 872271184);
      values[15] = StringDecoder.decode("", 2083422884);
      values[16] = StringDecoder.decode("", 1133517194);
      values[17] = StringDecoder.decode("", 1481206041);
      values[18] = StringDecoder.decode("", -1264452382);
      values[19] = StringDecoder.decode("", -624437796);
      values[20] = StringDecoder.decode("", -198191003);
      values[21] = StringDecoder.decode("", -1280632096);
      values[22] = StringDecoder.decode("", 765645210);
      values[23] = StringDecoder.decode("", -482229887);
      values[24] = StringDecoder.decode("", -2130038175);
      values[25] = StringDecoder.decode("", 950676145);
      values[26] = StringDecoder.decode("", 625151141);
      values[27] = StringDecoder.decode("", 1571213952);
      values[28] = StringDecoder.decode("", -1014964546);
      values[29] = StringDecoder.decode("", -674566807);
      values[30] = StringDecoder.decode("", -1701336501);
      values[31] = StringDecoder.decode("", 2079953501);
      values[32] = StringDecoder.decode("", 336698633);
      values[33] = StringDecoder.decode("", -1189938313);
      values[34] = StringDecoder.decode("", -753940798);
      values[35] = StringDecoder.decode("", -1758249653);
      values[36] = StringDecoder.decode("", -849896045);
      values[37] = StringDecoder.decode("", 161888719);
      values[38] = StringDecoder.decode("", -904958765);
      values[39] = StringDecoder.decode("", -412386270);
      values[40] = StringDecoder.decode("", -582845321);
      values[41] = StringDecoder.decode("", -290991553);
      values[42] = StringDecoder.decode("", -1440814928);
      values[43] = StringDecoder.decode("", 828039707);
      values[44] = StringDecoder.decode("", -1561554047);
      values[45] = StringDecoder.decode("", -1480039839);
      values[46] = StringDecoder.decode("", -1444474288);
      values[47] = StringDecoder.decode("", -1835657100);
      values[48] = StringDecoder.decode("", 814379199);
      values[49] = StringDecoder.decode("", 2014558667);
      values[50] = StringDecoder.decode("", -309715939);
      values[51] = StringDecoder.decode("", 1926773636);
      values[52] = StringDecoder.decode("", -1135011981);
      values[53] = StringDecoder.decode("", -1958147503);
      values[54] = StringDecoder.decode("", 1698318962);
      values[55] = StringDecoder.decode("", 807072756);
      values[56] = StringDecoder.decode("", 790045643);
      values[57] = StringDecoder.decode("", -1466933713);
      values[58] = StringDecoder.decode("", 1143114885);
      values[59] = StringDecoder.decode("", -428952349);
      values[60] = StringDecoder.decode("", -1620634770);
      values[61] = StringDecoder.decode("", 1352418719);
      values[62] = StringDecoder.decode("", -1377899719);
      values[63] = StringDecoder.decode("", 1392721092);
      values[64] = StringDecoder.decode("", 1087773055);
      values[65] = StringDecoder.decode("", 818014649);
      values[66] = StringDecoder.decode("", -21389901);
      values[67] = StringDecoder.decode("", -1919417308);
      values[68] = StringDecoder.decode("", 2031452901);
      values[69] = StringDecoder.decode("", 2092071032);
      values[70] = StringDecoder.decode("", -1352631914);
      values[71] = StringDecoder.decode("", 111283884);
      values[72] = StringDecoder.decode("", -643429230);
      values[73] = StringDecoder.decode("", -1046198976);
      values[74] = StringDecoder.decode("", 393856202);
      values[75] = StringDecoder.decode("", -705508879);
      values[76] = StringDecoder.decode("", 631830412);
      values[77] = StringDecoder.decode("", -1152916852);
      values[78] = StringDecoder.decode("", 1338351773);
      values[79] = StringDecoder.decode("", -1211013846);
      values[80] = StringDecoder.decode("", -1601901972);
      values[81] = StringDecoder.decode("", -1529854555);
      values[82] = StringDecoder.decode("", 863563055);
      values[83] = StringDecoder.decode("", 1875367941);
      values[84] = StringDecoder.decode("", -704454130);
      values[85] = StringDecoder.decode("", -345049416);
      values[86] = StringDecoder.decode("", -171704834);
      values[87] = StringDecoder.decode("", -685424105);
      values[88] = StringDecoder.decode("", -1322581697);
      values[89] = StringDecoder.decode("", 157164951);
      values[90] = StringDecoder.decode("", -473376871);
      values[91] = StringDecoder.decode("", 1979039852);
      values[92] = StringDecoder.decode("", -340031382);
      values[93] = StringDecoder.decode("", 930870695);
      values[94] = StringDecoder.decode("", 790644299);
      values[95] = StringDecoder.decode("", 1349957006);
      values[96] = StringDecoder.decode("", -807732290);
      values[97] = StringDecoder.decode("", -2125046031);
      values[98] = StringDecoder.decode("", -137089164);
      values[99] = StringDecoder.decode("", 316203063);
      values[100] = StringDecoder.decode("", 484786799);
      values[101] = StringDecoder.decode("", -1768455013);
      values[102] = StringDecoder.decode("", -1470198154);
      values[103] = StringDecoder.decode("", -2032120494);
      values[104] = StringDecoder.decode("", -150075241);
      values[105] = StringDecoder.decode("", -526833464);
      values[106] = StringDecoder.decode("", 1216213891);
      values[107] = StringDecoder.decode("", 1004619875);
      values[108] = StringDecoder.decode("", -563871939);
      values[109] = StringDecoder.decode("", 1944784611);
      values[110] = StringDecoder.decode("", 340425022);
      values[111] = StringDecoder.decode("", 431352130);
      values[112] = StringDecoder.decode("", -1777233158);
      values[113] = StringDecoder.decode("", -1878391336);
      values[114] = StringDecoder.decode("", -8144894);
      values[115] = StringDecoder.decode("", -92204905);
      values[116] = StringDecoder.decode("", 1258099613);
      values[117] = StringDecoder.decode("", -578132613);
      values[118] = StringDecoder.decode("", 868053292);
      messages = values;
   }

   /**
    * The bridge goes to the parent, which exposes it as this.plugin for dispatch, register and
    * addChild.
    */
   public WelsaRaCommand(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   /** The prefix of the commands' permission nodes, which {@link #register()} puts before each option's. */
   static final String permissionPrefix() {
      return messages[18];
   }
}
