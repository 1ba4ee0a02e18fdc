/*
 * Setting holding an optional string that binds itself to a prepared statement unless it equals a
 * fixed sentinel, and prints one of two fixed strings depending on a similar comparison.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class TextEntry extends Setting {
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public void accept(@NotNull PreparedStatement2 statement) {
      // A value equal to strings[0] is skipped, leaving the statement unbound by this entry; any
      // other value is passed to bind.
      if(Checks.equal(this.getValue(), strings[0])) {
         return;
      }

      statement.bind(this.getValue());
   }

   @Override
   @NotNull
   public String toString() {
      return Checks.equal(this.getValue(), strings[1])?strings[2]:strings[3];
   }

   public TextEntry(@NotNull PluginBridge plugin, @Nullable String value) {
      super(plugin, value);
   }

   private static final void initStrings() {
      strings = new String[]{
            StringDecoder.decode("", 585909960),
            StringDecoder.decode("", 2048300630),
            StringDecoder.decode("", 1652321530),
            StringDecoder.decode("", 1523723570)};
   }
}
