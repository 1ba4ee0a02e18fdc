package welsara;

import org.jetbrains.annotations.NotNull;

/**
 * Picks an option out of a command's words: a word that starts with the key puts the rest of it into the holder and
 * is left out (the predicate answers false); every other word is kept.
 */
final class ArgumentVisitor extends Action implements Consumer {
   @NotNull
   protected final String key;
   @NotNull
   protected final ValueRef holder;

   @Override
   public Object apply(Object value) {
      return this.keep((String) value);
   }

   public final boolean keep(@NotNull String word) {
      if (word.length() > this.key.length() && word.regionMatches(true, 0, this.key, 0, this.key.length())) {
         this.holder.value = word.substring(this.key.length());
         return false;
      }
      return true;
   }

   ArgumentVisitor(@NotNull String key, @NotNull ValueRef holder) {
      super(1);
      this.key = key;
      this.holder = holder;
   }
}
