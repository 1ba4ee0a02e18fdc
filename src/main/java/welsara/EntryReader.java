package welsara;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/** Reads the JSON text of a list file: an array of objects. */
final class EntryReader {
   private EntryReader() {
   }

   /** The entries of the JSON array the text holds; text that is no JSON array fails with an unchecked exception. */
   @NotNull
   static EntryList readEntries(@NotNull String text) {
      Object parsed = new JsonTextParser().parse(text);
      if (!(parsed instanceof List)) {
         throw new IllegalArgumentException("The text is no JSON array");
      }
      EntryList entries = new EntryList();
      entries.addAll((List) parsed);
      return entries;
   }
}
