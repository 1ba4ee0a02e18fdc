package welsara;

import com.google.common.io.BaseEncoding;

/** Hexadecimal text of bytes, two digits a byte, lower-case or upper-case. */
final class ByteEncoding {
   private ByteEncoding() {
   }

   static String encode(byte[] data, boolean toLowerCase) {
      BaseEncoding hex = BaseEncoding.base16();
      return (toLowerCase ? hex.lowerCase() : hex).encode(data);
   }
}
