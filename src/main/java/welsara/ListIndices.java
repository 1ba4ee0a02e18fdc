package welsara;

/** Another name of the collection functions facade. */
final class ListIndices extends CollectionsKt {
}
