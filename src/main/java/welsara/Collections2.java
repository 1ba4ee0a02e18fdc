package welsara;

/** Another name of the collection functions facade. */
final class Collections2 extends CollectionsKt {
}
