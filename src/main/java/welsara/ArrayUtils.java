package welsara;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;

/** Array functions that Kotlin-compiled code calls (Kotlin's ArraysKt facade), each under the names the files use. */
class ArrayUtils extends Constants {
   public static final List asList(Object[] array) {
      return ArrayUtilsKt.asList(array);
   }

   public static final boolean contains(Object[] array, Object element) {
      return ArraysKt.contains(array, element);
   }

   public static final Object[] copyInto$default(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
      return ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset, (mask & 4) != 0 ? 0 : startIndex, (mask & 8) != 0 ? source.length : endIndex);
   }

   public static final Object[] copyOfRange(Object[] array, int fromIndex, int toIndex) {
      checkRangeOrder(toIndex, array.length);
      return Arrays.copyOfRange(array, fromIndex, toIndex);
   }

   public static final <T> T first(T[] array) {
      return ArraysKt.first(array);
   }

   /** Kotlin's last(): the caller reads the argument being completed. */
   public static final <T> T firstElement(T[] array) {
      return ArraysKt.last(array);
   }

   public static final Object getOrNull(Object[] array, int index) {
      return ArraysKt.getOrNull(array, index);
   }

   public static final List toList(Object[] array) {
      return ArraysKt.toList(array);
   }

   public static final String joinToString$default(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Consumer transform, int mask, Object marker) {
      return CollectionsKt.joinToString$default(asList(array), separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   public static final String joinToString(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Consumer transform, int mask, Object marker) {
      return joinToString$default(array, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   public static final String join(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Consumer transform, int mask, Object marker) {
      return joinToString$default(array, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }
}
