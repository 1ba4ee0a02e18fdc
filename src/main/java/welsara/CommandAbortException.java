package welsara;

/** Ends a running command whose message has already been sent; the command runner swallows it. */
final class CommandAbortException extends RuntimeException {
   CommandAbortException() {
      super(null, null, false, false);
   }
}
