/*
 * Finds the first occurrence of any listed string in a text from a start index, with optional case
 * folding, and returns its start position and matched length, or null.
 */
package welsara;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

final class PatternMatcher2 extends Action implements Function2 {
   protected final List list;
   protected final boolean ignoreCase;
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public Object invoke(Object var1, Object var2) {
      return this.findMatch((CharSequence)var1, ((Number)var2).intValue());
   }

   public final Pair findMatch(@NotNull CharSequence value, int index) {
      Checks.checkNotNullParameter(value, strings[0]);
      // Example: with list ["ab"] and value "xxab" searched from index 0, read is (2, "ab"), which
      // becomes (2, 2).
      Pair read = PatternSearch.findAnyOf(value, (Collection)this.list, index, this.ignoreCase, false);
      // Maps the match to its start index and matched length
      return read != null ? TuplesKt.pairOf(read.getFirst(), ((String)read.getSecond()).length()) : null;
   }

   PatternMatcher2(List list, boolean ignoreCase) {
      super(2);
      this.list = list;
      this.ignoreCase = ignoreCase;
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", 1698236611)};
   }
}
