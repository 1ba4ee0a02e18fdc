package welsara;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

/** Array functions that Kotlin-compiled code calls (Kotlin's ArraysKt facade), each under the names the files use. */
class ArrayUtils extends Constants {
   public static final List asList(Object[] array) {
      return ArrayUtilsKt.asList(array);
   }

   public static final boolean contains(Object[] array, Object element) {
      for (Object item : array) {
         if (Objects.equals(element, item)) {
            return true;
         }
      }

      return false;
   }

   public static final Object[] copyInto$default(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
      if ((mask & 2) != 0) {
         destinationOffset = 0;
      }
      if ((mask & 4) != 0) {
         startIndex = 0;
      }
      if ((mask & 8) != 0) {
         endIndex = source.length;
      }

      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
      return destination;
   }

   public static final Object[] copyOfRange(Object[] array, int fromIndex, int toIndex) {
      checkRangeOrder(toIndex, array.length);
      return Arrays.copyOfRange(array, fromIndex, toIndex);
   }

   public static final <T> T first(T[] array) {
      if (array.length == 0) {
         throw new NoSuchElementException();
      }

      return array[0];
   }

   /** Kotlin's last(): the caller reads the argument being completed. */
   public static final <T> T firstElement(T[] array) {
      if (array.length == 0) {
         throw new NoSuchElementException();
      }

      return array[array.length - 1];
   }

   public static final Object getOrNull(Object[] array, int index) {
      return index >= 0 && index < array.length ? array[index] : null;
   }

   public static final List toList(Object[] array) {
      switch (array.length) {
         case 0:
            return CollectionsKt.emptyList();
         case 1:
            return CollectionsKt.listOf(array[0]);
         default:
            return new ArrayList(asList(array));
      }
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
