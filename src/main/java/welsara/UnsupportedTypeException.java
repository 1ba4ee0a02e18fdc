package welsara;

/** An event or object of a type that the platform code does not handle. */
final class UnsupportedTypeException extends IllegalArgumentException {
   UnsupportedTypeException(String type) {
      super(type);
   }
}
