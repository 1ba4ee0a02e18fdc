package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class TabCompleter {
   private static String[] strings;

   public final boolean isNotListed(@NotNull PluginBridge bridge, @Nullable String input) {
      Config config = (Config)bridge.getPlugin(Config.class);
      return config.getSettings().isSkipFilter()
         ? false
         : !config.getSettings().getFilterList().contains(input != null ? input : config.getSettings().getDefaultFilter());
   }

   public final String[] getCompletionOptions(@NotNull PluginBridge bridge) {
      Config config = (Config)bridge.getPlugin(Config.class);
      String[] options = new String[]{
         strings[48],
         strings[49],
         strings[50],
         strings[51],
         strings[52],
         strings[53],
         strings[54],
         strings[55],
         strings[56],
         strings[57],
         strings[58],
         strings[59],
         strings[60],
         strings[61],
         strings[62],
         strings[63]
      };
      if (!config.getSettings().isShowAll()) {
         // without show-all, options starting with either filtered prefix are dropped
         Collection<String> visible = new ArrayList<>();
         for (String option : options) {
            if (!StringsKt.startsWith$default(option, strings[64], false, 2, null)
               && !StringsKt.startsWith$default(option, strings[65], false, 2, null)) {
               visible.add(option);
            }
         }
         options = visible.toArray(new String[0]);
      }
      return options;
   }

   public final List complete(@Nullable CommandDelegate delegate, @NotNull String input, @NotNull PlatformSender sender, @NotNull PluginBridge bridge, @NotNull String[] args) {
      try {
         Config config = (Config)bridge.getPlugin(Config.class);
         int max = config.getSettings().getMaxResults();
         ArrayList<String> opts = new ArrayList();
         String last = (String)ArrayUtils.firstElement(args);
         int dashCount = 0;

         for (String s : args) {
            if (StringsKt.contains$default(s, '-', false, 2, null)) {
               dashCount++;
            }
         }

         // number of arguments that do not contain a dash
         int nonDashCount = args.length - dashCount;
         if (nonDashCount == 1) {
            for (PlatformSender player : bridge.getSessions()) {
               Checks.checkNotNullExpressionValue(player, strings[67]);
               if (!StringsKt.startsWith(player.getName(), last, true)) {
                  continue;
               }

               if (opts.size() >= max) {
                  return opts;
               }

               opts.add(player.getName());
            }
         } else if (StringsKt.contains$default(last, strings[68], false, 2, null)) {
            String prefix = StringsKt.substringAfter$default(last, strings[69], null, 2, null);
            BatchWriter batchWriter = (BatchWriter)bridge.getPlugin(BatchWriter.class);
            int limit = 5;
            String[] defaults = new String[]{strings[70], strings[71]};
            HostPortPair[] tasks = batchWriter.getTasks();
            Collection candidates;
            switch (bridge.getStatus()) {
               case 0:
                  candidates = (Collection)ListFactory.listOf(batchWriter.getDescription());
                  break;
               case 1:
                  candidates = BungeeProxy.INSTANCE.getPlayers();
                  break;
               case 2:
                  candidates = PlatformHook.INSTANCE.getServers();
                  break;
               default:
                  Placeholder.get();
                  throw null;
            }

            HashSet addresses = new HashSet();

            for (String value : defaults) {
               accessAddMatch(this, value, prefix, addresses);
               if (addresses.size() >= limit) {
                  break;
               }
            }

            for (String value : (Collection<String>)candidates) {
               accessAddMatch(this, value, prefix, addresses);
               if (addresses.size() >= limit) {
                  break;
               }
            }

            for (HostPortPair task : tasks) {
               accessAddMatch(this, task.getHost(), prefix, addresses);
               if (addresses.size() >= limit) {
                  break;
               }
            }

            opts.addAll(addresses);
         } else if (nonDashCount == 2 && !StringsKt.contains$default(input, strings[72], false, 2, null)) {
            BanType[] types = BanType.getAll();
            BanType type = null;

            for (BanType candidate : types) {
               if (StringsKt.contains$default(input, candidate.getName(), false, 2, null)
                  || StringsKt.startsWith$default(input, candidate.getName(), false, 2, null)) {
                  type = candidate;
                  break;
               }
            }

            if (type != null) {
               Collection<PunishmentTemplate> entries = new ArrayList<>();

               for (Object s : config.getTemplates().getEntries()) {
                  PunishmentTemplate entry = (PunishmentTemplate)s;
                  if (entry.getType() == type) {
                     entries.add(entry);
                  }
               }

               for (PunishmentTemplate entry : entries) {
                  if (!StringsKt.startsWith(entry.getName(), last, true)) {
                     continue;
                  }

                  if (opts.size() >= max) {
                     return opts;
                  }

                  String reason = entry.getData().getPermission();
                  if (reason != null && !sender.hasPermission(reason)) {
                     continue;
                  }

                  opts.add(entry.getName());
               }
            }
         }

         if (config.isDebugEnabled()) {
            CharSequence message = input;
            String joined = Arrays.toString((Object[])opts.toArray(new String[0]));
            if (joined != null && joined.length() > 0) {
               message = input + strings[74] + joined;
            }

            config.debug(message);
         }

         return opts;
      } catch (ProcessingException e) {
         return ListFactory.emptyList();
      }
   }

   private final void addMatch(String candidate, String input, HashSet addresses) {
      if (candidate == null) {
         return;
      }

      if (StringsKt.isEmpty(input) || StringsKt.startsWith(candidate, input, true)) {
         addresses.add(strings[75] + candidate);
      }
   }

   private TabCompleter() {
   }

   public static final void accessAddMatch(TabCompleter completer, String candidate, String input, HashSet addresses) {
      completer.addMatch(candidate, input, addresses);
   }

   public TabCompleter(ConstructorMarker marker) {
      this();
   }

   private static final void initStrings() {
      strings = new String[]{
         StringDecoder.decode("", 1558499397),
         StringDecoder.decode("", -1646381389),
         StringDecoder.decode("", 7919999),
         StringDecoder.decode("", -783038642),
         StringDecoder.decode("", -1001260993),
         StringDecoder.decode("", 135862581),
         StringDecoder.decode("", 1029481861),
         StringDecoder.decode("", 1023494309),
         StringDecoder.decode("", 207871674),
         StringDecoder.decode("", -1023293034),
         StringDecoder.decode("", -652141054),
         StringDecoder.decode("", 1477175894),
         StringDecoder.decode("", 158120928),
         StringDecoder.decode("", 477369312),
         StringDecoder.decode("", -746383008),
         StringDecoder.decode("", -189512229),
         StringDecoder.decode("", -1017247929),
         StringDecoder.decode("", -2025708197),
         StringDecoder.decode("", -1846040006),
         StringDecoder.decode("", 45849566),
         StringDecoder.decode("", -239789155),
         StringDecoder.decode("", 1012468719),
         StringDecoder.decode("", -1944430601),
         StringDecoder.decode("", 258654846),
         StringDecoder.decode("", 661049346),
         StringDecoder.decode("", 828757948),
         StringDecoder.decode("", 772362744),
         StringDecoder.decode("", 520167683),
         StringDecoder.decode("", 1180814566),
         StringDecoder.decode("", -113628982),
         StringDecoder.decode("", 1597398581),
         StringDecoder.decode("", -1959316001),
         StringDecoder.decode("", -1924840661),
         StringDecoder.decode("", 1924752752),
         StringDecoder.decode("", -975963280),
         StringDecoder.decode("", -656895714),
         StringDecoder.decode("", 341260920),
         StringDecoder.decode("", 1531678057),
         StringDecoder.decode("", 635140125),
         StringDecoder.decode("", -1425632731),
         StringDecoder.decode("", -2075105374),
         StringDecoder.decode("", 518839088),
         StringDecoder.decode("", 751301684),
         StringDecoder.decode("", -1573835398),
         StringDecoder.decode("", 852857239),
         StringDecoder.decode("", -1093599778),
         StringDecoder.decode("", 1646392256),
         StringDecoder.decode("", -473982342),
         StringDecoder.decode("", -1364893514),
         StringDecoder.decode("", -1397895576),
         StringDecoder.decode("", 490019664),
         StringDecoder.decode("", -721040176),
         StringDecoder.decode("", -200503173),
         StringDecoder.decode("", -845868412),
         StringDecoder.decode("", -1367212714),
         StringDecoder.decode("", 1867070490),
         StringDecoder.decode("", -234503748),
         StringDecoder.decode("", 1697982311),
         StringDecoder.decode("", 254448702),
         StringDecoder.decode("", -134237989),
         StringDecoder.decode("", -1545024734),
         StringDecoder.decode("", 816834472),
         StringDecoder.decode("", -882932711),
         StringDecoder.decode("", -1959318273),
         StringDecoder.decode("", -1092782781),
         StringDecoder.decode("", -231542904),
         StringDecoder.decode("", -1665800032),
         StringDecoder.decode("", -752463959),
         StringDecoder.decode("", -436845287),
         StringDecoder.decode("", 1844943562),
         StringDecoder.decode("", -8045168),
         StringDecoder.decode("", 1348975716),
         StringDecoder.decode("", 669540975),
         StringDecoder.decode("", -1118499650),
         StringDecoder.decode("", -1930694830),
         StringDecoder.decode("", -1354375569)
      };
   }

   static {
      initStrings();
   }
}
