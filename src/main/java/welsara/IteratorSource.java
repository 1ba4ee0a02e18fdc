package welsara;

import java.util.Iterator;

/** Kotlin's sequence: values given one by one through a fresh iterator. */
interface IteratorSource {
   Iterator iterator();
}
