package welsara;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

class CollectionSizes extends CollectionFunctionsKt {
   private static String[] strings14;

   static {
      initStrings15();
   }

   public static final int sizeOrDefault(@NotNull Iterable iterable, int defaultSize) {
      Checks.checkNotNull(iterable, strings14[1]);
      int size;
      if (iterable instanceof Collection) {
         size = ((Collection)iterable).size();
      } else {
         size = defaultSize;
      }

      return size;
   }

   private static final void initStrings15() {
      strings14 = new String[]{StringDecoder.decode("", -916648894), StringDecoder.decode("", 2131052328), StringDecoder.decode("", -1809846907), StringDecoder.decode("", -38297571), StringDecoder.decode("", -532256964), StringDecoder.decode("", -1824711398), StringDecoder.decode("", -1304057433)};
   }
}
