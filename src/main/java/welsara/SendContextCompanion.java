package welsara;

/** The companion object of {@link SendContext}; it has no members of its own. */
final class SendContextCompanion {
   private SendContextCompanion() {
   }

   SendContextCompanion(DefaultConstructorMarker marker) {
      this();
   }
}
