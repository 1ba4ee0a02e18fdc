package welsara;

/** Another name of the collection functions facade. */
final class CollectionFunctions extends CollectionsKt {
}
