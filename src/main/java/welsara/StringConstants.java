/*
 * Holds one protected, non-final static string field, so it can be reassigned.
 */
package welsara;

class StringConstants {
   public StringConstants() {
   }

   protected static String EMPTY = "";
}
