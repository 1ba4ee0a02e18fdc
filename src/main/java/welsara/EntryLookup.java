package welsara;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells {@link BatchWriter} whether its pool already serves the database of the settings, so that enabling the
 * module again with unchanged settings keeps the pool instead of connecting anew.
 */
final class EntryLookup {
   static final EntryLookup instance = new EntryLookup();
   private final Map<BatchWriter, String> connected = new WeakHashMap<>();

   private EntryLookup() {
   }

   /**
    * True when the writer's pool is usable and was made for the same dialect and connection settings; otherwise
    * the settings are remembered for the connection the writer makes next, and false is returned.
    */
   public final synchronized boolean check(BatchWriter writer, String dialect, DatabaseSettings settings) {
      String key = Arrays.asList(dialect, settings.getAddress(), settings.getDatabaseName(), settings.getUsername(),
            settings.getPassword(), settings.getFlags(), settings.getTablePrefix(), settings.getPoolMinimum(),
            settings.getPoolMaximum(), settings.getTimeout()).toString();
      if (writer.isUsable() && key.equals(this.connected.get(writer))) {
         return true;
      }
      this.connected.put(writer, key);
      return false;
   }
}
