package welsara;

/** A mutable reference that a Kotlin lambda captures (Kotlin's Ref.ObjectRef), its field read as {@code name}. */
final class NameHolder {
   public Object name;
}
