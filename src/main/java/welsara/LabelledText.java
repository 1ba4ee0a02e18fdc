/*
 * Immutable pair of a text and a label with value equality: equals and hashCode combine both
 * parts, and toString wraps them in three fixed fragments decoded once when the class loads.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class LabelledText {
   @NotNull
   private final CharSequence text;
   @NotNull
   private final String label;
   /**
    * Filled by the static initializer before any instance exists; toString reads indices 0 to 2.
    */
   private static String[] strings;

   static {
      initStrings();
   }

   @NotNull
   public final CharSequence getText() {
      return this.text;
   }

   @NotNull
   public final String getLabel() {
      return this.label;
   }

   public LabelledText(@NotNull CharSequence text, @NotNull String label) {
      this.text = text;
      this.label = label;
   }

   @Override
   public String toString() {
      return strings[0] + this.text + strings[1] + this.label + strings[2];
   }

   @Override
   public int hashCode() {
      // Combines the parts as 31 * textHash + labelHash, the same pairing equals checks, with a
      // null part counting as 0.
      int hash = this.text != null?this.text.hashCode():0;
      int result = hash * 31;
      hash = this.label != null?this.label.hashCode():0;
      result += hash;
      return result;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if(this != other) {
         if(other instanceof LabelledText) {
            LabelledText that = (LabelledText)other;
            if(Checks.equal(this.text, that.text) && Checks.equal(this.label, that.label)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Runs once from the static block, so the array is set before toString can run.
    */
   private static final void initStrings() {
      strings = new String[]{
            StringDecoder.decode("", 649860360),
            StringDecoder.decode("", 2069482321),
            StringDecoder.decode("", 1845518562)};
   }
}
