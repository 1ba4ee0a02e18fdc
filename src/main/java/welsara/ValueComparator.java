package welsara;

import java.util.Comparator;

class ValueComparator implements Comparator {
   protected final DumpInputStream source;

   public int compare(FileEntry a, FileEntry b) {
      if (a.getSortKey() != null && b.getSortKey() != null) {
         return a.getSortKey().compareTo(b.getSortKey());
      } else {
         return Integer.MAX_VALUE;
      }
   }

   @Override
   public int compare(Object a, Object b) {
      return compare((FileEntry)a, (FileEntry)b);
   }

   ValueComparator(DumpInputStream source) {
      super();
      this.source = source;
   }
}
