package welsara;

/** Thrown after a call that never returns, where Kotlin-compiled code needs a throw (Kotlin's KotlinNothingValueException). */
final class UnreachableException extends RuntimeException {
   UnreachableException() {
   }
}
