package welsara;

/** Kotlin's take under another name: the first characters of a text. */
final class StringOperations {
   private StringOperations() {
   }

   static String truncate(String text, int n) {
      return StringsKt.take(text, n);
   }
}
