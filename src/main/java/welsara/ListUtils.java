package welsara;

import java.util.ArrayList;
import java.util.Iterator;

class ListUtils {
   public static final ArrayList newList() {
      return new ArrayList();
   }

   public static final ArrayList listOf(Iterator iterator) {
      ArrayList list = newList();
      IteratorSupport.fill(list, iterator);
      return list;
   }
}
