/*
 * Predicate over map entries holding Punishment values: it matches when the name value passes
 * Checks.check against the entry's player name, or else when a non-empty world value passes it
 * against the player UUID.
 */
package welsara;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class NameMatchFilter extends Action implements Consumer {
   protected final String nameValue;
   protected final String worldValue;

   @Override
   public Object apply(Object value) {
      return this.matches((Map.Entry)value);
   }

   /**
    * The UUID test runs only when nameValue is null or its check fails; a null or empty worldValue
    * then gives false.
    */
   public final boolean matches(@NotNull Map.Entry entry) {
      return this.nameValue != null
                  && Checks.check((Object)this.nameValue,
                        (Object)((Punishment)entry.getValue()).getPlayerName())
            ? true
            : (this.worldValue != null && this.worldValue.length() > 0
                   ? Checks.check((Object)this.worldValue,
                         (Object)((Punishment)entry.getValue()).getPlayerUuid())
                   : false);
   }

   public NameMatchFilter(String nameValue, String worldValue) {
      super(1);
      this.nameValue = nameValue;
      this.worldValue = worldValue;
   }

}
