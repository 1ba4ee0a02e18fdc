package welsara;

/** The on/off part of a permission-group record. */
final class Flag {
   private final boolean active;

   Flag(boolean active) {
      this.active = active;
   }

   public final boolean isActive() {
      return this.active;
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.active);
   }

   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof Flag && this.active == ((Flag) other).active;
   }
}
