package welsara;

/** The hash a build stamps into the plugin; an unstamped build leaves it empty. */
final class HashHolder {
   static String value = "";
}
