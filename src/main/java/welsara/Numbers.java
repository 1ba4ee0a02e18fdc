package welsara;

/** The number helpers under the name Kotlin-compiled callers use, with the instance they call through. */
final class Numbers extends NumberFormatter {
   static final Numbers INSTANCE = new Numbers();
}
