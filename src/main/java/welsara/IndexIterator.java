package welsara;

/** The int iterator ({@link ProgressionIterator}) under the name some loops cast it to. */
interface IndexIterator {
   int nextInt();

   default int nextValue() {
      return this.nextInt();
   }
}
