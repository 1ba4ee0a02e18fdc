package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The messages file's own text for a punishment, by its kind and template step ({@link ChatModule#getMessage}). */
final class MessageTemplates {
   private MessageTemplates() {
   }

   /** The text, or null when the messages file has none; bit 8 of the mask puts {@code last} at its default, -1 (no step). */
   @Nullable
   static CharSequence render(@NotNull ChatModule messages, @NotNull Punishment punishment, @Nullable DatabaseSession manager, int index, int last, int mask, @Nullable Object marker) {
      if ((mask & 8) != 0) {
         last = -1;
      }
      return messages.getMessage(punishment, manager, index, last);
   }
}
