package welsara;

/** Kotlin's function type of no arguments (Function0). */
interface Function0 {
   Object get();
}
