package welsara;

import org.jetbrains.annotations.NotNull;

/** The part of {@link LabelHolder} that gives the holder's label the name of a player online whom one of its labels names. */
final class LabelHolderAction extends Action implements Consumer {
   protected final LabelHolder holder;

   @Override
   public Object apply(Object value) {
      this.addPlayer((PlatformSender) value);
      return EmptyMarker.instance;
   }

   /** Makes the player's name the holder's label when one of its labels is the player's name or UUID (case ignored). */
   public final void addPlayer(@NotNull PlatformSender player) {
      for (String label : this.holder.getLabels()) {
         if (label.equalsIgnoreCase(player.getName()) || label.equalsIgnoreCase(player.getUuid())) {
            LabelHolder.setLabel(this.holder, player.getName());
            return;
         }
      }
   }

   LabelHolderAction(LabelHolder holder) {
      super(1);
      this.holder = holder;
   }
}
