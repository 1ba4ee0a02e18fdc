package welsara;

/** Base of Kotlin-compiled function references (Kotlin's FunctionReferenceImpl), built with the arity and the function referred to. */
abstract class FunctionReference {
   FunctionReference(int arity, Class owner, String name, String signature, int flags) {
   }
}
