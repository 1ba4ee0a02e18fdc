package welsara;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ListUtils {
   public static final ArrayList newList() {
      return new ArrayList();
   }

   public static final ArrayList listOf(Iterator iterator) {
      ArrayList list = newList();
      IteratorSupport.fill(list, iterator);
      return list;
   }

   public static final Object getOrNull(List list, int index) {
      return kotlin.collections.CollectionsKt.getOrNull(list, index);
   }
}
