package welsara;

/** Base of Kotlin-compiled function references (Kotlin's FunctionReferenceImpl): the arity and the function referred to. */
abstract class LongOperation {
   private final int arity;
   private final Class owner;
   private final String name;
   private final String signature;
   private final int flags;

   LongOperation(int arity, Class owner, String name, String signature, int flags) {
      this.arity = arity;
      this.owner = owner;
      this.name = name;
      this.signature = signature;
      this.flags = flags;
   }
}
