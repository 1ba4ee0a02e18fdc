package welsara;

import java.util.List;

/** Part of the collection functions facade that Kotlin-compiled code calls (Kotlin's CollectionsKt__CollectionsKt). */
class jt extends CollectionUtilsKt {
   public static final List emptyList() {
      return EmptyList.INSTANCE;
   }

   public static final List listOf(Object[] elements) {
      return elements.length > 0 ? ArrayUtils.asList(elements) : emptyList();
   }

   public static final int lastIndex(List list) {
      return list.size() - 1;
   }

   public static final void throwIndexOverflow() {
      throw new ArithmeticException();
   }
}
