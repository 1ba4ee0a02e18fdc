package welsara;

final class ReflectiveLookupCompanion {
   private ReflectiveLookupCompanion() {
   }

   public ReflectiveLookupCompanion(DefaultConstructorMarker marker) {
      this();
   }
}
