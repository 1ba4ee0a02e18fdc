package welsara;

import java.io.BufferedReader;
import java.util.Iterator;

/** The lines of a reader as a sequence, read as {@link LineIterator} goes. */
final class LineSequence implements IteratorSource {
   private final BufferedReader reader;

   LineSequence(BufferedReader reader) {
      this.reader = reader;
   }

   @Override
   public Iterator iterator() {
      return new LineIterator(this);
   }

   static BufferedReader getReader(LineSequence sequence) {
      return sequence.reader;
   }
}
