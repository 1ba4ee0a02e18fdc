package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The command root that the BungeeCord and Bukkit roots share; each registers the adapters with its platform. */
abstract class WelsaRaCommandRegistry extends ListenerFeature {
    private static String[] strings;
    @Override
    public Collection getTabCompletions() {
        Collection collection;
        collection = super.getTabCompletions();
        Predicate predicate = Predicates.BLANK;
        collection.removeIf(predicate);
        Checks.require(collection, strings[1]);
        return collection;
    }

    @Override
    public void execute(@NotNull CommandDelegate commandDelegate, @NotNull PlatformSender commandSender2, @NotNull String[] stringArray) {
        this.runCommand(commandSender2, commandDelegate.getName(), stringArray);
    }

    @Override
    public void runCommand(@NotNull PlatformSender commandSender2, @NotNull String string, @NotNull String[] stringArray) {
        String[] allArguments = stringArray;
        int count = allArguments.length;
        int i = 0;
        boolean noneBlank;
        // true when no argument is blank
        while (true) {
            if (i >= count) {
                noneBlank = true;
                break;
            }
            String argument = allArguments[i];
            if (StringFunctions.isBlank(argument)) {
                noneBlank = false;
                break;
            }
            i++;
        }
        String[] arguments;
        if (noneBlank) {
            arguments = stringArray;
        } else {
            Collection nonBlank = new ArrayList<>();
            for (String argument : stringArray) {
                CharSequence charSequence = argument;
                if (!StringFunctions.isBlank(charSequence)) {
                    nonBlank.add(argument);
                }
            }
            Object[] array = nonBlank.toArray(new String[0]);
            if (array == null) {
                throw new NullPointerException(strings[2]);
            }
            arguments = (String[]) array;
        }
        String commandName = StringFunctions.substringBefore(string, strings[3], null, 2, null);
        AbstractCommand command = (AbstractCommand) this.getCommand(commandName);
        if (command != null) {
            String permission = command.getPermission();
            if (permission != null) {
                if (!commandSender2.hasPermission(permission)) {
                    BaseTask.MESSAGES.send(commandSender2, Message.NO_PERMISSION);
                    return;
                }
            }
            this.plugin.runSync(new CommandTask(commandSender2, arguments, command, commandName));
            return;
        }
        String[] rewrittenArguments = CommandUtils.rewriteArguments(AbstractCommand.tabCompleter, commandName, arguments);
        AbstractCommand fallbackCommand = (AbstractCommand) this.getCommand(strings[4]);
        if (fallbackCommand != null) {
            this.plugin.runSync(new CommandTask(commandSender2, rewrittenArguments, fallbackCommand, commandName));
            return;
        }
        Fallbacks.get();
        throw null;
    }

    @Override
    public void onEnable() {
        ((Config) this.plugin.getPlugin(Config.class)).enable();
        super.onEnable();
        this.plugin.setDatabase(this);
        Iterable iterable = this.getCommandsList();
        Collection collection = new ArrayList<>(ListFactory.collectionSizeOrDefault(iterable, 10));
        for (CommandDelegate commandDelegate : (Iterable<CommandDelegate>) iterable) {
            PluginBridge pluginBridge = this.plugin;
            String permission = commandDelegate.getPermission();
            String name = commandDelegate.getName();
            String[] aliases;
            aliasLookup: {
                switch (name.hashCode()) {
                    case -1320563219:
                        if (name.equals(strings[5])) {
                            aliases = new String[]{strings[8], strings[9], strings[10], strings[11], strings[12]};
                            break aliasLookup;
                        }
                        break;
                    case 712910260:
                        if (name.equals(strings[6])) {
                            aliases = new String[]{strings[15], strings[16]};
                            break aliasLookup;
                        }
                        break;
                    case 926934164:
                        if (name.equals(strings[7])) {
                            aliases = new String[]{strings[13], strings[14]};
                            break aliasLookup;
                        }
                        break;
                    default:
                        break;
                }
                aliases = new String[]{strings[17] + name};
            }
            collection.add(new CommandAdapter(commandDelegate, pluginBridge, permission, Arrays.copyOf(aliases, aliases.length)));
        }
        for (CommandDelegate commandDelegate : (Iterable<CommandDelegate>) collection) {
            this.addCommand(commandDelegate);
        }
        String[] options = AbstractCommand.tabCompleter.getCompletionOptions(this.plugin);
        for (String option : options) {
            StringBuilder builder = new StringBuilder().append(strings[18]);
            String node;
            switch (option.hashCode()) {
                case -1396405339:
                    if (option.equals(strings[19])) {
                        node = strings[33];
                        break;
                    }
                    node = option;
                    break;
                case -1062781696:
                    if (option.equals(strings[24])) {
                        node = strings[32];
                        break;
                    }
                    node = option;
                    break;
                case -840405966:
                    if (option.equals(strings[25])) {
                        node = strings[30];
                        break;
                    }
                    node = option;
                    break;
                case -840127329:
                    if (option.equals(strings[21])) {
                        node = strings[31];
                        break;
                    }
                    node = option;
                    break;
                case 93503862:
                    if (option.equals(strings[23])) {
                        node = strings[33];
                        break;
                    }
                    node = option;
                    break;
                case 111426262:
                    if (option.equals(strings[20])) {
                        node = strings[29];
                        break;
                    }
                    node = option;
                    break;
                case 1231784084:
                    if (option.equals(strings[27])) {
                        node = strings[32];
                        break;
                    }
                    node = option;
                    break;
                case 1351111124:
                    if (option.equals(strings[26])) {
                        node = strings[32];
                        break;
                    }
                    node = option;
                    break;
                case 1972486690:
                    if (option.equals(strings[22])) {
                        node = strings[33];
                        break;
                    }
                    node = option;
                    break;
                case 1979386420:
                    if (option.equals(strings[28])) {
                        node = strings[33];
                        break;
                    }
                    node = option;
                    break;
                default:
                    node = option;
                    break;
            }
            String permissionNode = builder.append(node).toString();
            CommandDelegate commandDelegate = new PermissionCommand(option, permissionNode, this);
            PluginBridge pluginBridge = this.plugin;
            String permission = commandDelegate.getPermission();
            String name = commandDelegate.getName();
            String[] aliases;
            aliasLookup: {
                switch (name.hashCode()) {
                    case -1320563219:
                        if (name.equals(strings[34])) {
                            aliases = new String[]{strings[37], strings[38], strings[39], strings[40], strings[41]};
                            break aliasLookup;
                        }
                        break;
                    case 712910260:
                        if (name.equals(strings[35])) {
                            aliases = new String[]{strings[44], strings[45]};
                            break aliasLookup;
                        }
                        break;
                    case 926934164:
                        if (name.equals(strings[36])) {
                            aliases = new String[]{strings[42], strings[43]};
                            break aliasLookup;
                        }
                        break;
                    default:
                        break;
                }
                aliases = new String[]{strings[46] + name};
            }
            this.addCommand(new CommandAdapter(commandDelegate, pluginBridge, permission, Arrays.copyOf(aliases, aliases.length)));
        }
    }

    @Override
    public void addCommand(@Nullable CommandDelegate commandDelegate) {
        if (commandDelegate instanceof CommandAdapter) {
            super.addCommand(commandDelegate);
        }
    }

    @Override
    public List completeArguments(@Nullable CommandDelegate commandDelegate, @NotNull String string, @NotNull PlatformSender commandSender2, @NotNull String[] stringArray) {
        if (stringArray.length != 0 && commandSender2.hasPermission(strings[118])) {
            return AbstractCommand.tabCompleter.complete(commandDelegate, string, commandSender2, this.plugin, stringArray);
        }
        return ListFactory.emptyList();
    }

    public WelsaRaCommandRegistry(@NotNull PluginBridge pluginBridge) {
        super(pluginBridge);
    }

    private static final void initStrings() {
        strings = new String[]{StringDecoder.decode("", -2084858646), StringDecoder.decode("", 1684926449),
                StringDecoder.decode("", -231651328), StringDecoder.decode("", -1962158670),
                StringDecoder.decode("", 276049264), StringDecoder.decode("", 874433451),
                StringDecoder.decode("", -736342778), StringDecoder.decode("", 66195475),
                StringDecoder.decode("", -621353386), StringDecoder.decode("", -1131314242),
                StringDecoder.decode("", 95120169), StringDecoder.decode("", -566066850),
                StringDecoder.decode("", -384255620), StringDecoder.decode("", -216856433),
                StringDecoder.decode("", 1467649590), StringDecoder.decode("", 674012714),
                StringDecoder.decode("", -1005125309), StringDecoder.decode("", -1584125692),
                StringDecoder.decode("", -780666847), StringDecoder.decode("", 1597291049),
                StringDecoder.decode("", -1591409053), StringDecoder.decode("", -1578608322),
                StringDecoder.decode("", 326736605), StringDecoder.decode("", -1204204892),
                StringDecoder.decode("", -1634525023), StringDecoder.decode("", 1231054715),
                StringDecoder.decode("", -206003217), StringDecoder.decode("", 1703939676),
                StringDecoder.decode("", -88494342), StringDecoder.decode("", 336513464),
                StringDecoder.decode("", 33754241), StringDecoder.decode("", -725799106),
                StringDecoder.decode("", -1752657284), StringDecoder.decode("", 898634679),
                StringDecoder.decode("", -2074115150), StringDecoder.decode("", 692287020),
                StringDecoder.decode("", 1147637829), StringDecoder.decode("", -1620967385),
                StringDecoder.decode("", -288380886), StringDecoder.decode("", -840964637),
                StringDecoder.decode("", -1131256548), StringDecoder.decode("", 1398173748),
                StringDecoder.decode("", 1360708358), StringDecoder.decode("", 1335253627),
                StringDecoder.decode("", -1671219926), StringDecoder.decode("", -496406718),
                StringDecoder.decode("", -704793442), StringDecoder.decode("", -373463280),
                StringDecoder.decode("", -658565167), StringDecoder.decode("", 64283994),
                StringDecoder.decode("", -1760394564), StringDecoder.decode("", 2096404854),
                StringDecoder.decode("", -1253558001), StringDecoder.decode("", -744346713),
                StringDecoder.decode("", 960334207), StringDecoder.decode("", -1410731646),
                StringDecoder.decode("", 485723680), StringDecoder.decode("", -559369766),
                StringDecoder.decode("", -1584652433), StringDecoder.decode("", -9342906),
                StringDecoder.decode("", 2081579626), StringDecoder.decode("", -318445436),
                StringDecoder.decode("", 570260003), StringDecoder.decode("", -1688131518),
                StringDecoder.decode("", -1147589858), StringDecoder.decode("", -1260355055),
                StringDecoder.decode("", -675955073), StringDecoder.decode("", 190835897),
                StringDecoder.decode("", 2133211038), StringDecoder.decode("", -1871086461),
                StringDecoder.decode("", -1133348838), StringDecoder.decode("", -889066641),
                StringDecoder.decode("", -331267229), StringDecoder.decode("", -1904711640),
                StringDecoder.decode("", 1847857276), StringDecoder.decode("", -237239782),
                StringDecoder.decode("", -851803221), StringDecoder.decode("", -1960624234),
                StringDecoder.decode("", 1880914734), StringDecoder.decode("", -2139215206),
                StringDecoder.decode("", -387681511), StringDecoder.decode("", 1187079643),
                StringDecoder.decode("", -616740546), StringDecoder.decode("", -594076130),
                StringDecoder.decode("", -531819181), StringDecoder.decode("", 2036686361),
                StringDecoder.decode("", 307914936), StringDecoder.decode("", -1813816423),
                StringDecoder.decode("", 2016343610), StringDecoder.decode("", 1240895711),
                StringDecoder.decode("", 1268438167), StringDecoder.decode("", 28163018),
                StringDecoder.decode("", 809724342), StringDecoder.decode("", -344597140),
                StringDecoder.decode("", 1005182217), StringDecoder.decode("", -1575314723),
                StringDecoder.decode("", 678944184), StringDecoder.decode("", -1125716951),
                StringDecoder.decode("", 1945624483), StringDecoder.decode("", -1562258404),
                StringDecoder.decode("", -2144236735), StringDecoder.decode("", 553600015),
                StringDecoder.decode("", 1241561795), StringDecoder.decode("", -1942681890),
                StringDecoder.decode("", 1543094323), StringDecoder.decode("", -166920469),
                StringDecoder.decode("", 1124597043), StringDecoder.decode("", -749275561),
                StringDecoder.decode("", -1094465874), StringDecoder.decode("", -969632369),
                StringDecoder.decode("", -292799543), StringDecoder.decode("", 419285917),
                StringDecoder.decode("", 447503924), StringDecoder.decode("", -607897464),
                StringDecoder.decode("", 646266998), StringDecoder.decode("", 1733839602),
                StringDecoder.decode("", -1299229942), StringDecoder.decode("", 1751739132),
                StringDecoder.decode("", 2124695967)};
    }

    static {
        WelsaRaCommandRegistry.initStrings();
    }
}
