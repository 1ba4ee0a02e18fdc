package welsara;

/** Facade part under Messages3; the files call none of its functions. */
class MessagesBase {
}
