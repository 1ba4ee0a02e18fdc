package welsara;

import java.io.BufferedReader;

/** Text stream functions that Kotlin-compiled code calls: a reader's lines as a sequence. */
final class LineSequences {
   public static final IteratorSource lines(BufferedReader reader) {
      return SafeWrapperHelper.wrap(new LineSequence(reader));
   }
}
