package welsara;

/** Kotlin's function type of two arguments (Function2). */
interface BiFunction2 {
   Object invoke(Object first, Object second);
}
