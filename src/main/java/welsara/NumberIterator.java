package welsara;

/** The int iterator ({@link ProgressionIterator}) under the name some loops cast it to. */
interface NumberIterator {
   int nextInt();

   default int nextNumber() {
      return this.nextInt();
   }
}
