package welsara;

/** {@link StringUtils2#isUuid} under the name some files use. */
final class Uuids {
   static boolean isUuid(String text) {
      return StringUtils2.isUuid(text);
   }
}
