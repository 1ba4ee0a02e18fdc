/*
 * Shared constant UNSET, equal to -1, computed once when the interface is initialized.
 */
package welsara;

interface TimeConstants {
   long UNSET = initUnset();

   static long initUnset() {
      return -1L;
   }
}
