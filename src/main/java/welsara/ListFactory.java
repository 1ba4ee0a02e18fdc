package welsara;

/** Another name of the collection functions facade. */
final class ListFactory extends CollectionsKt {
}
