package welsara;

/** Another name of the empty iterator. */
final class CollectionIterators {
   static final EmptyIterator INSTANCE = EmptyIterator.INSTANCE;
}
