package welsara;

/** Facade part under StringTable3; the files call none of its functions. */
class BaseTable {
}
