package welsara;

/** The lazy-value factories (Kotlin's LazyKt__LazyJVMKt), the part that the facade {@link LazyKt} extends. */
class MessageStrings {
   public static final LazyValue create(Function0 initializer) {
      return new Lazy(initializer, null, 2, null);
   }

   public static final LazyValue of(Function0 initializer) {
      return create(initializer);
   }

   public static final LazyValue lazy(LazyMode mode, Function0 initializer) {
      return create(initializer);
   }
}
