package welsara;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Collection functions that Kotlin-compiled code calls (Kotlin's CollectionsKt facade), each under the names the files use. */
class CollectionsKt extends MutableCollectionUtilsKt {
   public static final int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
      return sizeOrDefault(iterable, defaultSize);
   }

   public static final List listOf(Object element) {
      return asList(element);
   }

   public static final boolean forEach(List list, Consumer predicate) {
      return removeAllMatchingList(list, predicate);
   }

   public static final boolean forEachItem(Iterable iterable, Consumer predicate) {
      return removeAllMatching(iterable, predicate);
   }

   public static final Object firstOrNull(List list) {
      return kotlin.collections.CollectionsKt.firstOrNull(list);
   }

   public static final List toMutableList(Collection collection) {
      return kotlin.collections.CollectionsKt.toMutableList(collection);
   }

   public static final List sortedWith(Iterable iterable, Comparator comparator) {
      return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
   }

   public static final Set toSet(Iterable iterable) {
      return kotlin.collections.CollectionsKt.toSet(iterable);
   }

   public static final Set toMutableSet(Iterable iterable) {
      return kotlin.collections.CollectionsKt.toMutableSet(iterable);
   }

   public static final String joinToString$default(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Consumer transform, int mask, Object marker) {
      if ((mask & 1) != 0) {
         separator = ", ";
      }
      if ((mask & 2) != 0) {
         prefix = "";
      }
      if ((mask & 4) != 0) {
         postfix = "";
      }
      if ((mask & 8) != 0) {
         limit = -1;
      }
      if ((mask & 16) != 0) {
         truncated = "...";
      }
      Function1 function = (mask & 32) != 0 || transform == null ? null : transform::apply;
      return kotlin.collections.CollectionsKt.joinToString(iterable, separator, prefix, postfix, limit, truncated, function);
   }

   public static final String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Consumer transform, int mask, Object marker) {
      return joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   public static final String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Consumer transform, int mask, Object marker) {
      return joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }
}
