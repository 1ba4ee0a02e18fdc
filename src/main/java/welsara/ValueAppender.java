/*
 * Appends any value to an Appendable, picking its text form by type unless a converter is
 * supplied.
 */
package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class ValueAppender {

   public static final void appendTo(@NotNull Appendable appendable, Object value, @Nullable Consumer consumer) {
      try {
         // A given consumer overrides every type check. Its result is cast to CharSequence, so any
         // other return type fails with ClassCastException.
         if(consumer != null) {
            appendable.append((CharSequence)consumer.apply(value));
         } else if(value == null?true:value instanceof CharSequence) {
            appendable.append((CharSequence)value);
         } else if(value instanceof Character) {
            // A Character is appended as a single char rather than through String.valueOf.
            appendable.append(((Character)value).charValue());
         } else {
            // Any other value uses String.valueOf, so, for example, Integer 42 appends the text
            // 42.
            appendable.append(String.valueOf(value));
         }
      } catch (Throwable thrown) {
         // An IOException from the Appendable reaches the caller unwrapped, though the method
         // declares none.
         throw sneakyThrow(thrown);
      }

   }

   private static String[] strings;

   private static final void initStrings() {
      // Eleven strings are built once at class load, each from StringDecoder.decode with its own
      // integer argument.
      strings = new String[] {StringDecoder.decode("",
            -1797496250), StringDecoder.decode("", 666201440), StringDecoder.decode("", -26183350),
            StringDecoder.decode("", 1822852348),
            StringDecoder.decode("", -964642844),
            StringDecoder.decode("", 1589131161),
            StringDecoder.decode("", -1371495744),
            StringDecoder.decode("", 253754959),
            StringDecoder.decode("", 471369774),
            StringDecoder.decode("", -74744387),
            StringDecoder.decode("",
            -1233232548)};
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initStrings();
   }
}
