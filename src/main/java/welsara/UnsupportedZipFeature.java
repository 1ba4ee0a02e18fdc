/*
 * Names the ZIP features a reader may reject, as a fixed set of five shared instances whose
 * toString gives a readable description.
 */
package welsara;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class UnsupportedZipFeature implements Serializable {
   private static final long SERIAL_ID = 4112582948775420359L;
   private final String description;
   @NotNull
   protected static final UnsupportedZipFeature ENCRYPTION = new UnsupportedZipFeature("encryption");
   @NotNull
   protected static final UnsupportedZipFeature COMPRESSION_METHOD = new UnsupportedZipFeature("compression method");
   @NotNull
   protected static final UnsupportedZipFeature DATA_DESCRIPTOR = new UnsupportedZipFeature("data descriptor");
   @NotNull
   protected static final UnsupportedZipFeature SPLITTING = new UnsupportedZipFeature("splitting");
   @NotNull
   protected static final UnsupportedZipFeature UNKNOWN_COMPRESSED_SIZE = new UnsupportedZipFeature("unknown compressed size");

   /**
    * The constructor is private, so only the five constants above can exist; with equals not
    * overridden, they compare by identity.
    */
   private UnsupportedZipFeature(String name) {
      super();
      this.description = name;
   }

   @NotNull
   @Override
   public String toString() {
      return this.description;
   }
}
