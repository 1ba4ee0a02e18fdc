package welsara;

/** Type casts that Kotlin-compiled code calls (Kotlin's TypeIntrinsics). */
final class TypeCasts {
   public static final Iterable asMutableIterable(Object value) {
      return (Iterable)value;
   }
}
