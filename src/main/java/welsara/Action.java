package welsara;

/** Base of Kotlin-compiled lambda classes (Kotlin's Lambda): keeps the number of arguments the lambda takes. */
abstract class Action {
   private final int arity;

   Action(int arity) {
      this.arity = arity;
   }
}
