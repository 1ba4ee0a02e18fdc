/*
 * A thread-local holder that gives each thread its own new, empty HashMap on first access.
 */
package welsara;

import java.util.HashMap;

public final class MapThreadLocal extends ThreadLocal {

   protected HashMap createMap() {
      return new HashMap();
   }

   @Override
   public Object initialValue() {
      return this.createMap();
   }

   MapThreadLocal() {}
}
