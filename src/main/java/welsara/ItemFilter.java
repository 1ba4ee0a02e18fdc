/*
 * Collects the loaded features that a given bridge reports it contains and returns them as an
 * array.
 */
package welsara;

import java.util.Iterator;
import java.util.List;

abstract class ItemFilter implements PluginBridge {
   private static String[] strings;

   /**
    * Features are loaded with the bridge supplied as their PluginBridge argument, and ones the
    * bridge does not contain are removed in place, so the list from loadAll must support
    * Iterator.remove or this throws UnsupportedOperationException.
    */
   public static Feature[] filterItems(PluginBridge bridge) {
      List features = bridge.getConfig().loadAll(Feature.class, new Class[]{PluginBridge.class},
            new Object[]{bridge});
      Iterator iterator = features.iterator();

      while (iterator.hasNext()) {
         Feature feature = (Feature)iterator.next();
         if (!bridge.contains(feature)) {
            iterator.remove();
         }
      }

      return (Feature[])features.<Feature>toArray(new Feature[features.size()]);
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -906635503),
                  StringDecoder.decode("", 1302030322),
                  StringDecoder.decode("", -818539996), StringDecoder.decode("", 298912871)};
   }

   static {
      initStrings();
   }

}
