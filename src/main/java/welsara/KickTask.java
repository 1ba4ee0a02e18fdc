package welsara;

import org.bukkit.entity.Player;

class KickTask implements Runnable {
    protected final Player player;
    protected final String reason;
    protected final BukkitSenderWrapper session;

    KickTask(BukkitSenderWrapper session, Player player, String reason) {
        this.session = session;
        this.player = player;
        this.reason = reason;
    }

    @Override
    public void run() {
        player.kickPlayer(reason);
    }
}
