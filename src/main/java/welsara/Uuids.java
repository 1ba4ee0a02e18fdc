package welsara;

/** {@link IdentifierUtils#isUuid} under the name some files use. */
final class Uuids {
   static boolean isUuid(String text) {
      return IdentifierUtils.isUuid(text);
   }
}
