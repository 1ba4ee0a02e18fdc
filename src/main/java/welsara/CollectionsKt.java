package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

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
      return list.isEmpty() ? null : list.get(0);
   }

   public static final List copy(Iterable iterable) {
      if (iterable instanceof Collection) {
         Collection collection = (Collection)iterable;
         switch (collection.size()) {
            case 0:
               return emptyList();
            case 1:
               return listOf(iterable instanceof List ? ((List)iterable).get(0) : collection.iterator().next());
            default:
               return toMutableList(collection);
         }
      }

      ArrayList list = new ArrayList();
      addAllFrom(list, iterable);
      switch (list.size()) {
         case 0:
            return emptyList();
         case 1:
            return listOf(list.get(0));
         default:
            return list;
      }
   }

   public static final List copyOf(Iterable iterable) {
      return copy(iterable);
   }

   public static final List toMutableList(Collection collection) {
      return new ArrayList(collection);
   }

   public static final List sortedWith(Iterable iterable, Comparator comparator) {
      if (iterable instanceof Collection) {
         if (((Collection)iterable).size() <= 1) {
            return copy(iterable);
         }

         Object[] array = ((Collection)iterable).toArray();
         Arrays.sort(array, comparator);
         return ArrayUtils.asList(array);
      }

      ArrayList list = new ArrayList();
      addAllFrom(list, iterable);
      if (list.size() > 1) {
         Collections.sort(list, comparator);
      }

      return list;
   }

   public static final Set toSet(Iterable iterable) {
      if (iterable instanceof Collection) {
         Collection collection = (Collection)iterable;
         switch (collection.size()) {
            case 0:
               return ListUtils2.emptySet();
            case 1:
               return Collections.singleton(iterable instanceof List ? ((List)iterable).get(0) : collection.iterator().next());
            default:
               Set set = new LinkedHashSet(CapacityGrowth.growCapacity(collection.size()));
               addAllFrom(set, iterable);
               return set;
         }
      }

      Set set = new LinkedHashSet();
      addAllFrom(set, iterable);
      switch (set.size()) {
         case 0:
            return ListUtils2.emptySet();
         case 1:
            return Collections.singleton(set.iterator().next());
         default:
            return set;
      }
   }

   public static final Set toMutableSet(Iterable iterable) {
      if (iterable instanceof Collection) {
         return new LinkedHashSet((Collection)iterable);
      }

      Set set = new LinkedHashSet();
      addAllFrom(set, iterable);
      return set;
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
      if ((mask & 32) != 0) {
         transform = null;
      }

      StringBuilder buffer = new StringBuilder();
      buffer.append(prefix);
      int count = 0;

      for (Object element : iterable) {
         if (++count > 1) {
            buffer.append(separator);
         }

         if (limit >= 0 && count > limit) {
            break;
         }

         if (transform != null) {
            buffer.append((CharSequence)transform.apply(element));
         } else if (element == null || element instanceof CharSequence) {
            buffer.append((CharSequence)element);
         } else if (element instanceof Character) {
            buffer.append(((Character)element).charValue());
         } else {
            buffer.append(element.toString());
         }
      }

      if (limit >= 0 && count > limit) {
         buffer.append(truncated);
      }

      buffer.append(postfix);
      return buffer.toString();
   }

   public static final String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Consumer transform, int mask, Object marker) {
      return joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   public static final String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Consumer transform, int mask, Object marker) {
      return joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }
}
