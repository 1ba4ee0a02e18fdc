package welsara;

final class ReflectiveLookupCompanion {
   private ReflectiveLookupCompanion() {
   }

   public ReflectiveLookupCompanion(Bootstrap marker) {
      this();
   }
}
