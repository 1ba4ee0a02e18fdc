package welsara;

/** The lazy-value factories (Kotlin's LazyKt__LazyJVMKt), the part that the facade {@link LazyKt} extends. */
class MessageStrings {
   public static final LazyValue create(Supplier2 initializer) {
      return new Lazy(initializer, null, 2, null);
   }

   public static final LazyValue of(Supplier2 initializer) {
      return create(initializer);
   }

   public static final LazyValue lazy(LazyMode mode, Supplier2 initializer) {
      return create(initializer);
   }
}
