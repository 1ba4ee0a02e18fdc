package welsara;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** Kotlin's empty iterator, handed out by the empty list and the empty set. */
final class EmptyIterator implements ListIterator, Marker {
   static final EmptyIterator INSTANCE = new EmptyIterator();

   private EmptyIterator() {
   }

   @Override
   public boolean hasNext() {
      return false;
   }

   @Override
   public boolean hasPrevious() {
      return false;
   }

   @Override
   public int nextIndex() {
      return 0;
   }

   @Override
   public int previousIndex() {
      return -1;
   }

   @Override
   public Object next() {
      throw new NoSuchElementException();
   }

   @Override
   public Object previous() {
      throw new NoSuchElementException();
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void set(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void add(Object element) {
      throw new UnsupportedOperationException();
   }
}
