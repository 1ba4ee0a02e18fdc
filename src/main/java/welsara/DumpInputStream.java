package welsara;

/** Reads the entries of a Unix dump archive; only its type is used so far. */
abstract class DumpInputStream extends CountingInputStream {
}
