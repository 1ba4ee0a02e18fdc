/*
 * Records one throwable as suppressed by another through the Kotlin platform implementation, after
 * checking that both arguments are non-null.
 */
package welsara;

import kotlin.internal.PlatformImplementationsKt;

import org.jetbrains.annotations.NotNull;

class ThrowableUtils {
   private static String[] strings;

   public static final void addSuppressed(@NotNull Throwable $this$addSuppressed, @NotNull Throwable exception) {
      Checks.checkNotNullParameter($this$addSuppressed, strings[6]);
      Checks.checkNotNullParameter(exception, strings[7]);
      // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so passing
      // the same instance does nothing instead.
      if ($this$addSuppressed != exception) {
         PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed($this$addSuppressed, exception);
      }

   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -765778561), StringDecoder.decode("", -403586510), StringDecoder.decode("", 909937102), StringDecoder.decode("", -987952175), StringDecoder.decode("", -270828724), StringDecoder.decode("", -137651146), StringDecoder.decode("", -1998582068), StringDecoder.decode("", -730303194), StringDecoder.decode("", -788038143)};
   }

   static {
      // Runs when the class initializes, so strings is filled before addSuppressed reads indices 6
      // and 7.
      initStrings();
   }
}
