package welsara;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptySet implements Set, Serializable, Marker {
   private static final long serialVersionUID = 3406603774387020532L;
   protected static final EmptySet INSTANCE = new EmptySet();
   private static String[] strings;

   @java.lang.Override
    public boolean equals(@Nullable Object other) {
      return other instanceof Set ? ((Set)other).isEmpty() : false;
   }

   @java.lang.Override
    public int hashCode() {
      return 0;
   }

   @java.lang.Override
    public String toString() {
      return strings[0];
   }

   public int count() {
      return 0;
   }

   @java.lang.Override
   public final int size() {
      return this.count();
   }

   @java.lang.Override
   public boolean isEmpty() {
      return true;
   }

   public boolean containsVoid(@NotNull Void element) {
      Checks.checkNotNullParameter(element, strings[1]);
      return false;
   }

   @java.lang.Override
   public final boolean contains(Object element) {
      return element instanceof Void ? this.containsVoid((Void)element) : false;
   }

   @java.lang.Override
   public boolean containsAll(@NotNull Collection elements) {
      Checks.checkNotNullParameter(elements, strings[2]);
      return elements.isEmpty();
   }

   @java.lang.Override
   public Iterator iterator() {
      return (Iterator)EmptyIterator.INSTANCE;
   }

   private final Object readResolve() {
      return INSTANCE;
   }

   private EmptySet() {
   }

   @java.lang.Override
   public boolean addAll(Collection c) {
      throw new UnsupportedOperationException(strings[4]);
   }

   @java.lang.Override
   public void clear() {
      throw new UnsupportedOperationException(strings[5]);
   }

   @java.lang.Override
   public boolean remove(Object o) {
      throw new UnsupportedOperationException(strings[6]);
   }

   @java.lang.Override
   public boolean removeAll(Collection c) {
      throw new UnsupportedOperationException(strings[7]);
   }

   @java.lang.Override
   public boolean retainAll(Collection c) {
      throw new UnsupportedOperationException(strings[8]);
   }

   @java.lang.Override
   public boolean add(Object o) {
      throw new UnsupportedOperationException(strings[9]);
   }

   @java.lang.Override
   public Object[] toArray() {
      return CollectionArrays.toArray(this);
   }

   @java.lang.Override
   public Object[] toArray(Object[] arr) {
      return CollectionArrays.toArray(this, arr);
   }

   private static final void initStrings() {
      strings = new String[]{
         StringDecoder.decode("", 291288379),
         StringDecoder.decode("", 27362002),
         StringDecoder.decode("", -1667404487),
         StringDecoder.decode("", 1532519182),
         StringDecoder.decode("", -1902079926),
         StringDecoder.decode("", -510693168),
         StringDecoder.decode("", -375010037),
         StringDecoder.decode("", 37703898),
         StringDecoder.decode("", -545680786),
         StringDecoder.decode("", 1713916060)
      };
   }

   static {
      initStrings();
   }
}
