package welsara;

import java.util.ArrayList;

/** Another name of the array functions facade; it also builds an array list from its arguments (Kotlin's arrayListOf). */
final class ArrayHelper extends ArrayUtils {
   public static final ArrayList toArrayList(Object[] elements) {
      return kotlin.collections.CollectionsKt.arrayListOf(elements);
   }
}
