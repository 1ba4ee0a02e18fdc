package welsara;

/** A mutable reference that a Kotlin lambda captures and may change (Kotlin's Ref.ObjectRef). */
class ValueRef {
   public Object value;
}
