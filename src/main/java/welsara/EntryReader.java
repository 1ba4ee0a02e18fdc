package welsara;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** Reads the JSON text of a list file: an array of objects. */
final class EntryReader {
   private EntryReader() {
   }

   /** The entries of the JSON array the text holds; other text fails as the parser or the cast fails. */
   @NotNull
   static EntryList readEntries(@NotNull String text) {
      EntryList entries = new EntryList();
      entries.addAll((List) new JsonTextParser().parse(text));
      return entries;
   }
}
