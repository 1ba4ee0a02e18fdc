package welsara;

/** How a lazy value guards its first computation (Kotlin's LazyThreadSafetyMode); DEFAULT is Kotlin's default, SYNCHRONIZED. */
enum LazyMode {
   DEFAULT
}
