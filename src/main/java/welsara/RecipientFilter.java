package welsara;

import java.util.Set;

import org.bukkit.entity.Player;

/** Tells which chat recipients do not get a player's message: those who turned chat off, except the sender. */
final class RecipientFilter extends Action implements Consumer {
   protected final PlatformSender sender;
   protected final Set names;

   RecipientFilter(PlatformSender sender, Set names) {
      super(1);
      this.sender = sender;
      this.names = names;
   }

   @Override
   public Object apply(Object recipient) {
      String name = ((Player) recipient).getName();
      return this.names.contains(name) && !name.equals(this.sender.getName());
   }
}
