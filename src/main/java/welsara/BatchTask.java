package welsara;

/** A task for the batch writer: the one-argument function {@link Consumer} under another name. */
interface BatchTask extends Consumer {
}
