/*
 * Bridges to Vault's Permission and Chat services on a Bukkit server. Outside hasPermission, which
 * takes its Permission object as an argument, the hooks are read from the HostInfo returned by
 * PluginState's bridge (primaryId and secondaryId). Each one is used only when it has the expected
 * Vault type. Otherwise a method returns false or a fallback entry from a table of decoded
 * strings. getServiceProvider looks up a service by class name in the Bukkit services manager, and
 * a single shared instance serves all callers.
 */
package welsara;

import java.util.Locale;
import java.util.UUID;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Platform(0)
final class VaultPermissionHook {
    public final boolean hasPermission(@NotNull PluginBridge services, @NotNull String baseNode, @NotNull UUID player, @NotNull String subNode, @Nullable Object perm, @NotNull Config config) {
        // A baseNode that startsWithDefault accepts with '#' is denied at once, before any Vault
        // call.
        if (StringFunctions.startsWithDefault(baseNode, '#', false, 2, null)) return false;
        if (perm instanceof Permission) {
            Object found = BukkitHelper.INSTANCE.getOfflinePlayer(player);
            // A lookup result that is not an OfflinePlayer becomes null, and the player is then
            // denied.
            if (!(found instanceof OfflinePlayer)) found = null;
            OfflinePlayer offlinePlayer = (OfflinePlayer) found;
            if (offlinePlayer != null) {
                try {
                    String world = config.settings().getPermissionWorld();
                    // A configured world equal to table entry 0 is replaced with null before it is
                    // passed to Vault.
                    if (Checks.areEqual(world, strings[0])) world = null;
                    String[] exemptGroups = config.settings().getExemptGroups();
                    // The group scan runs only when exempt groups are configured and the provider
                    // reports group support. Any exempt group found among the player's groups
                    // grants permission immediately.
                    if (exemptGroups.length != 0 && ((Permission) perm).hasGroupSupport()) {
                        String[] playerGroups = ((Permission) perm).getPlayerGroups(world, offlinePlayer);
                        for (String group : exemptGroups) {
                            for (String playerGroup : playerGroups) {
                                if (StringFunctions.textEquals(group, playerGroup, true)) {
                                    return true;
                                }
                            }
                        }
                    }
                    // The fixed node from entry 1 grants on its own; only when it is missing is
                    // the node built from entry 2 plus the lowercased subNode checked. For
                    // example, a player lacking the first but holding the built node gets true,
                    // and a player lacking both gets false.
                    if (!((Permission) perm).playerHas(world, offlinePlayer, strings[1])) {
                        Permission permission = (Permission) perm;
                        StringBuilder append = new StringBuilder().append(strings[2]);
                        Locale ENGLISH = Locale.ENGLISH;
                        String node = subNode;
                        if (node == null) throw new NullPointerException(strings[3]);
                        String lowerNode = node.toLowerCase(ENGLISH);
                        if (!permission.playerHas(world, offlinePlayer, append.append(lowerNode).toString())) {
                            return false;
                        }
                    }
                    return true;
                } catch (Exception e) {
                    Config.logErrorDefault(config, e, 0, 2, null);
                    return false;
                } catch (NoSuchMethodError e2) {
                    config.logError((byte) 1, e2);
                    services.getLogger().warning(strings[4]);
                    config.flags().setDisabled(true);
                    return false;
                }
            } else return false;
        } else return false;
    }


    /**
     * player must be an OfflinePlayer, or the cast throws. If no Permission hook is present, the
     * result is false even for a null player; the null check applies only when a hook exists.
     */
    public final boolean hasPlayerPermission(@Nullable Object player, @NotNull String perm, @Nullable String world) {
        Object permission = ((HostInfo) PluginState.lock.getBridge().getPlugin(HostInfo.class)).primaryId;
        if (!(permission instanceof Permission)) permission = null;
        if (permission != null) {
            if (player == null) throw new NullPointerException(strings[5]);
            return ((Permission) permission).playerHas(world, (OfflinePlayer) player, perm);
        }
        return false;

    }

    /**
     * Returns the provider's name, or entry 6 when no Permission hook is present.
     */
    public final String getPermissionName() {
        Object e = ((HostInfo) PluginState.lock.getBridge().getPlugin(HostInfo.class)).primaryId;
        if (!(e instanceof Permission)) e = null;
        if ((Permission) e != null) {
            return ((Permission) e).getName();
        }
        return strings[6];
    }


    /**
     * The fallbacks are layered: a null player gives entry 7, no Permission hook gives entry 8,
     * and no Chat hook gives entry 9. For a UUID, an unknown player gives entry 10 and a null
     * prefix gives entry 11. Any other object is cast to Player, and a missing player prefix falls
     * back to the group prefix for the player's world and primary group. That group prefix may
     * itself be null.
     */
    public final String getPrefix(@Nullable Object player) {
        if (player == null) return strings[7];
        HostInfo dependencies = (HostInfo) PluginState.lock.getBridge().getPlugin(HostInfo.class);
        Object perm = dependencies.primaryId;
        if (!(perm instanceof Permission)) perm = null;
        if ((Permission) perm != null) {

            Object chat = dependencies.secondaryId;
            if (!(chat instanceof Chat)) chat = null;
            if ((Chat) chat != null) {
                if (player instanceof UUID) {
                    Object offlinePlayer = BukkitHelper.INSTANCE.getOfflinePlayer((UUID) player);
                    if (!(offlinePlayer instanceof OfflinePlayer)) offlinePlayer = null;
                    if ((OfflinePlayer) offlinePlayer != null) {
                        // A null world is passed for the offline lookup.
                        String playerPrefix = ((Chat) chat).getPlayerPrefix((String) null, (OfflinePlayer) offlinePlayer);
                        if (playerPrefix == null) playerPrefix = strings[11];
                        return playerPrefix;
                    } else return strings[10];
                }
                String playerPrefix = ((Chat) chat).getPlayerPrefix((Player) player);
                if (playerPrefix == null) {
                    Chat chatHook = (Chat) chat;
                    String worldName = ((Player) player).getWorld().getName();
                    String primaryGroup = ((Permission) perm).getPrimaryGroup((Player) player);
                    playerPrefix = chatHook.getGroupPrefix(worldName, primaryGroup);
                }
                return playerPrefix;
            }
            return strings[9];
        }
        return strings[8];
    }

    /**
     * Mirrors getPrefix with suffixes and entries 12 to 16.
     */
    public final String getSuffix(@Nullable Object player) {
        if (player == null) return strings[12];
        HostInfo dependencies = (HostInfo) PluginState.lock.getBridge().getPlugin(HostInfo.class);
        Object perm = dependencies.primaryId;
        if (!(perm instanceof Permission)) perm = null;
        if ((Permission) perm != null) {

            Object chat = dependencies.secondaryId;
            if (!(chat instanceof Chat)) chat = null;
            if ((Chat) chat != null) {
                if (player instanceof UUID) {
                    Object offlinePlayer = BukkitHelper.INSTANCE.getOfflinePlayer((UUID) player);
                    if (!(offlinePlayer instanceof OfflinePlayer)) offlinePlayer = null;
                    if ((OfflinePlayer) offlinePlayer != null) {
                        String playerSuffix = ((Chat) chat).getPlayerSuffix((String) null, (OfflinePlayer) offlinePlayer);
                        if (playerSuffix == null) playerSuffix = strings[16];
                        return playerSuffix;
                    } else return strings[15];
                }
                String playerSuffix = ((Chat) chat).getPlayerSuffix((Player) player);
                if (playerSuffix == null) {
                    Chat chatHook = (Chat) chat;
                    String worldName = ((Player) player).getWorld().getName();
                    String primaryGroup = ((Permission) perm).getPrimaryGroup((Player) player);
                    playerSuffix = chatHook.getGroupSuffix(worldName, primaryGroup);
                }
                return playerSuffix;
            }
            return strings[14];
        }
        return strings[13];
    }

    /**
     * The class is resolved by name. A missing class, whether from ClassNotFoundException or
     * NoClassDefFoundError, and an unregistered service both yield null. Other exceptions
     * propagate.
     */
    public final Object getServiceProvider(@NotNull String providerClassPath) {
        try {
            PluginBridge services = PluginState.lock.getBridge();
            RegisteredServiceProvider<?> rsp = BukkitHelper.INSTANCE.asPlugin(services).getServer().getServicesManager()
                    .getRegistration(Class.forName(providerClassPath));
            if (rsp != null) return rsp.getProvider();
        } catch (NoClassDefFoundError | ClassNotFoundException throwable) {
            // service class is not available on this server
        }
        return null;
    }


    private VaultPermissionHook() {
    }


    private static String[] strings;

    static {
        initStrings();
    }

    private static void initStrings() {
        // Seventeen entries, indices 0 to 16.
        strings = new String[]{
                StringDecoder.decode("", 1786045016),
                StringDecoder.decode("", 1511845336),
                StringDecoder.decode("", 249613647),
                StringDecoder.decode("", 677020844),
                StringDecoder.decode("", -389587021),
                StringDecoder.decode("", -389209348),
                StringDecoder.decode("", -783457470),
                StringDecoder.decode("", -1435268706),
                StringDecoder.decode("", -1542494325),
                StringDecoder.decode("", 1994818008),
                StringDecoder.decode("", -627375964),
                StringDecoder.decode("", -583809118),
                StringDecoder.decode("", 2093859988),
                StringDecoder.decode("", 2039359320),
                StringDecoder.decode("", -1402098474),
                StringDecoder.decode("", -697684049),
                StringDecoder.decode("", -313123166)
        };
    }

    /**
     * The constructor is private, so this shared instance is the only one.
     */
    protected static final VaultPermissionHook INSTANCE = new VaultPermissionHook();

    /**
     * Delegates to getServiceProvider.
     */
    public final Object findService(@NotNull String providerClassPath) {
        return this.getServiceProvider(providerClassPath);
    }
}
