package welsara;

/** Base of Kotlin-compiled lambda classes (Kotlin's Lambda), built with the number of arguments the lambda takes. */
abstract class Action {
   Action(int arity) {
   }
}
