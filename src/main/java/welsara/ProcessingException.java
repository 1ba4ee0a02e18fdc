/*
 * An unchecked exception with an optional, possibly null message.
 */
package welsara;

import org.jetbrains.annotations.Nullable;

public final class ProcessingException extends RuntimeException {

   public ProcessingException(@Nullable String message) {
      super(message);
   }

   public ProcessingException() {}
}
