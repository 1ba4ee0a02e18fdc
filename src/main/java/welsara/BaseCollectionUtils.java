package welsara;

/** Part of the collection functions facade (Kotlin's CollectionsKt__MutableCollectionsJVMKt); the files call none of its own functions. */
class BaseCollectionUtils extends CollectionSizes {
}
