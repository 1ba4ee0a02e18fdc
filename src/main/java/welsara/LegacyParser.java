package welsara;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

/** Reads a text with '§' color codes as a chat component. */
final class LegacyParser {
   static final LegacyParser instance = new LegacyParser();

   private LegacyParser() {
   }

   public final Component parse(CharSequence text) {
      return LegacyComponentSerializer.legacySection().deserialize(text.toString());
   }
}
