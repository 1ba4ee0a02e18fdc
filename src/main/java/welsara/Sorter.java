package welsara;

/** The owner of a LongKeyComparator: the comparator keeps it as its outer instance. */
final class Sorter {
}
