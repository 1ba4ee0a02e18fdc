/*
 * Consumer that adds each string it receives to a caller-supplied ArrayList, keeping the same list
 * object so the caller sees every addition.
 */
package welsara;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

final class ListAppender extends Action implements Consumer {
   protected final ArrayList items;
   private static String[] strings;

   @Override
   public Object apply(Object value) {
      this.addItem((String)value);
      // Returns the shared empty marker, because adding an item has no result.
      return EmptyMarker.instance;
   }

   public final void addItem(@NotNull String item) {
      Checks.checkNotNull(item, strings[0]);
      this.items.add(item);
   }

   ListAppender(ArrayList items) {
      super(1);
      this.items = items;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 2077299452)};
   }

   static {
      initStrings();
   }

}
