package welsara;

/** Kotlin's function type of one argument (Function1). */
interface Consumer {
   Object apply(Object value);
}
