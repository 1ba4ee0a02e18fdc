package welsara;

import java.io.File;

/** A JDBC driver or library jar that cannot be used: it fails to load, or its checksum is not the expected one. */
final class DriverException extends RuntimeException {
   DriverException(Throwable cause) {
      super(cause);
   }

   DriverException(File file, String expected, String actual) {
      super(file + ": " + expected + " != " + actual);
   }
}
