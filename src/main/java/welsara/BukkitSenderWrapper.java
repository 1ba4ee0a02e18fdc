package welsara;

import org.bukkit.command.CommandSender;

/** A Bukkit command sender (the console or a player) as a {@link CommandSender2}. */
final class BukkitSenderWrapper implements CommandSender2 {
   private final CommandSender sender;

   BukkitSenderWrapper(CommandSender sender) {
      this.sender = sender;
   }
}
