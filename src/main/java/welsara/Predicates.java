package welsara;

import java.util.function.Predicate;

/** Tests on the names that the command root offers for completion. */
final class Predicates {
   /** True for an empty or whitespace-only name, which completion leaves out. */
   static final Predicate BLANK = value -> value == null || StringsKt.isBlank(value.toString());
   static final Predicate IS_HIDDEN = BLANK;

   private Predicates() {
   }
}
