/*
 * Mutable value holding a numeric port, a host and a label, with equality and hashing over all
 * three fields; it counts as valid only when host and label are set and the port is below 65535.
 */
package welsara;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

final class HostPortPair {
   private final long port;
   private String host;
   private String label;

   @Override
   public String toString() {
      return Objects.toString(this.host);
   }

   public final boolean isValid() {
      // Example: port 65535 is invalid while 65534 is valid, and negative ports also pass this
      // check.
      return this.host != null && this.label != null && this.port < 65535L;
   }

   public final boolean isInvalid() {
      return !this.isValid();
   }

   public final long getPort() {
      return this.port;
   }

   public final String getHost() {
      return this.host;
   }

   /**
    * Host and label can change after construction, which changes hashCode, so changing an instance
    * held in a hash set or map key breaks lookups.
    */
   public final void setHost(@Nullable String host) {
      this.host = host;
   }

   public final String getLabel() {
      return this.label;
   }

   public final void setLabel(@Nullable String label) {
      this.label = label;
   }

   public HostPortPair(long port, @Nullable String host, @Nullable String label) {
      this.port = port;
      this.host = host;
      this.label = label;
   }

   @Override
   public int hashCode() {
      // Combines the three fields with the usual 31 multiplier, using 0 for a null host or label,
      // so equal objects hash alike.
      return (((Long.hashCode(this.port) * 31 + (this.host != null ? this.host.hashCode() : 0)) * 31) + (this.label != null ? this.label.hashCode() : 0));
   }

   @Override
   public boolean equals(@Nullable Object object) {
      return this != object ? 
         (object instanceof HostPortPair ? 
         this.port == ((HostPortPair)object).port && Checks.areEqual(this.host, ((HostPortPair)object).host) && Checks.areEqual(this.label, ((HostPortPair)object).label) : 
         false) : 
         true;
   }

   /** The entry's id (the name {@link BatchWriter} reads it by). */
   public final long getId() {
      return this.getPort();
   }

   /** The server name of the entry. */
   public final String getName() {
      return this.getHost();
   }

   /**
    * True exactly when isValid is false, for example when the host is null.
    */
   public final boolean isFlagged() {
      return this.isInvalid();
   }
}
