package welsara;

/** The int iterator ({@link ProgressionIterator}) under the name some loops cast it to. */
interface IntProgressionIterator {
   int nextInt();
}
