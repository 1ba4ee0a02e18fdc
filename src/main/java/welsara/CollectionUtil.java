package welsara;

/** Another name of the collection functions facade. */
final class CollectionUtil extends CollectionsKt {
}
