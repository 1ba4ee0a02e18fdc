package welsara;

/** A value computed on first use and then kept (Kotlin's Lazy). */
interface LazyValue<T> {
   T getValue();

   boolean isInitialized();
}
