/*
 * An iterator that pulls lines one at a time from the reader of a LineSequence. hasNext reads one
 * line ahead into a buffer, and next or readNextLine hands that line out and clears the buffer.
 * Once readLine returns null, the end is final, and remove is unsupported.
 */
package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator, Marker {

   @Override
   public boolean hasNext() {
      try {
         // Reads only when no line is buffered and the end has not been seen, so repeated hasNext
         // calls never skip lines. The exhausted flag stops any further read after the first null.
         if(this.nextLine == null && !this.exhausted) {
            this.nextLine = LineSequence.getReader(this.reader).readLine();
            if(this.nextLine == null) {
               this.exhausted = true;
            }
         }

         return this.nextLine != null;
      } catch (Throwable thrown) {
         // Exceptions from reading, such as IOException, reach the caller unwrapped even though
         // hasNext declares none.
         throw sneakyThrow(thrown);
      }
   }

   public String readNextLine() {
      if(this.hasNext()) {
         String line = this.nextLine;
         // Clearing the buffer makes the next hasNext read a fresh line.
         this.nextLine = null;
         return line;
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException(strings[0]);
   }

   LineIterator(LineSequence reader) {
      this.reader = reader;
   }

   @Override
   public Object next() {
      return this.readNextLine();
   }

   private String nextLine;
   private boolean exhausted;

   protected final LineSequence reader;
   private static String[] strings;

   private static final void initStrings() {
      strings = new String[] {StringDecoder.decode("",
            1613078672)};
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      initStrings();
   }
}
