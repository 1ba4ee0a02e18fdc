package welsara;

/** Facade part under BaseStringTable; the files call none of its functions. */
class BaseTable {
}
