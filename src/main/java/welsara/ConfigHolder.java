/*
 * Private constructor plus a public one that takes a ConstructorMarker and delegates to it.
 */
package welsara;

final class ConfigHolder {
   private ConfigHolder() {

   }

   public ConfigHolder(ConstructorMarker marker) {
      this();
   }
}
