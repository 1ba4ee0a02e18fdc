package welsara;

import java.util.List;

/** Part of the collection functions facade that Kotlin-compiled code calls (Kotlin's CollectionsKt__CollectionsKt). */
class CollectionFunctionsKt extends CollectionUtilsKt {
   public static final List emptyList() {
      return EmptyList.INSTANCE;
   }

   public static final int lastIndex(List list) {
      return kotlin.collections.CollectionsKt.getLastIndex(list);
   }

   public static final void throwIndexOverflow() {
      kotlin.collections.CollectionsKt.throwIndexOverflow();
   }
}
