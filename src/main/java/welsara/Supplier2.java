package welsara;

/** Kotlin's function type of no arguments (Function0). */
interface Supplier2 {
   Object get();
}
