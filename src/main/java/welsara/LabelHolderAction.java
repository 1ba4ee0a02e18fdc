package welsara;

import org.jetbrains.annotations.NotNull;

/** The part of {@link LabelHolder} that adds a player online whom one of its labels names to the holder's label. */
final class LabelHolderAction extends Action implements Consumer {
   protected final LabelHolder holder;

   @Override
   public Object apply(Object value) {
      this.addPlayer((CommandSender2) value);
      return EmptyMarker.instance;
   }

   /** Appends the player's name to the label when a label is the player's name or UUID (case ignored). */
   public final void addPlayer(@NotNull CommandSender2 player) {
      for (String label : this.holder.getLabels()) {
         if (label.equalsIgnoreCase(player.getName()) || label.equalsIgnoreCase(player.getUuid())) {
            String current = LabelHolder.getLabel(this.holder);
            LabelHolder.setLabel(this.holder, current == null || current.isEmpty() ? player.getName() : current + ", " + player.getName());
            return;
         }
      }
   }

   LabelHolderAction(LabelHolder holder) {
      super(1);
      this.holder = holder;
   }
}
