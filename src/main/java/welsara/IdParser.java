package welsara;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/** Reads the id a command names its executor by: a UUID, with or without dashes, in its dashed lower-case form; any other text as it is. */
final class IdParser {
   private IdParser() {
   }

   @NotNull
   static String parse(@NotNull String text) {
      String id = IdentifierUtils.normalizeId(text.trim());
      return IdentifierUtils.isUuid(id) ? id.toLowerCase(Locale.ENGLISH) : text;
   }
}
