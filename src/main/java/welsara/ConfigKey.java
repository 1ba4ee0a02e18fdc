package welsara;

import org.jetbrains.annotations.NotNull;

/** A setting of the config file that may stand under several keys (a command's names): the first key the file holds counts. */
final class ConfigKey {
   @NotNull
   private final Config config;
   @NotNull
   private final String[] keys;

   ConfigKey(@NotNull Config config, @NotNull String[] keys) {
      this.config = config;
      this.keys = keys;
   }

   /** The value of the setting, or null when the file holds none of the keys. */
   public final Object value() {
      for (String key : this.keys) {
         Object value = this.config.get(key);
         if (value != null) {
            return value;
         }
      }
      return null;
   }

   /** The hash code of the setting's value; 0 when there is none. */
   public final int hash() {
      Object value = this.value();
      return value == null ? 0 : value.hashCode();
   }
}
