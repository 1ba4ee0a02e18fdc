package welsara;

/** What the settings' lazy value builds from the settings' value. */
final class IdRepository {
   private final Object value;

   IdRepository(Object value) {
      this.value = value;
   }
}
