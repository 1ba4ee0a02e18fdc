package welsara;

/** What a {@link SqlExceptionHandler} decides for a connection after an SQLException. */
enum HandlerResult {
   /** No opinion: the connection's own check decides whether it is broken. */
   DEFAULT
}
