package welsara;

import org.bukkit.entity.Player;

class KickTask implements Runnable {
    protected final Player player;
    protected final String reason;
    protected final BukkitSenderWrapper session;

    KickTask(BukkitSenderWrapper senderWrapper2, Player player2, String str) {
        session = senderWrapper2;
        player = player2;
        reason = str;
    }

    @Override
    public void run() {
        player.kickPlayer(reason);
    }
}
