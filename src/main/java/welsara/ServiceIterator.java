package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public class ServiceIterator implements Iterator {
   private Object next;
   private final Class serviceType;
   private final Iterator delegate;

   public ServiceIterator(Class serviceType) {
      this(serviceType, ClassLoader.getSystemClassLoader());
   }

   public ServiceIterator(Class serviceType, ClassLoader loader) {
      this.serviceType = serviceType;
      this.delegate = ServiceLoader.load(serviceType, loader).iterator();
      this.next = null;
   }

   private final boolean advance() {
      while(this.next == null) {
         try {
            if (!this.delegate.hasNext()) {
               return false;
            }

            this.next = this.delegate.next();
         } catch (ServiceConfigurationError e) {
            // providers blocked by a security manager are skipped
            if (!(e.getCause() instanceof SecurityException)) {
               throw e;
            }
         }
      }

      return true;
   }

   @Override
   public boolean hasNext() {
      return this.advance();
   }

   @Override
   public Object next() {
      if (!this.advance()) {
         throw new NoSuchElementException("No more elements for service " + this.serviceType.getName());
      } else {
         Object result = this.next;
         this.next = null;
         return result;
      }
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("service=" + this.serviceType.getName());
   }
}
