package welsara;

import java.io.IOException;
import java.io.InputStream;

final class StreamUtilsKt {
   private static final int bufferSize = 4096;
   private static final int limit = 8024;
   private static final byte[] buffer;
   
   public static final long skipFully(InputStream stream, long count) {
      try {
         long originalCount = count;

         long skipped;
         for(; count > 0L; count -= skipped) {
            skipped = stream.skip(count);
            if (skipped == 0L) {
               break;
            }
         }

         // Read and discard whatever skip() did not get past
         int read;
         for(; count > 0L; count -= (long)read) {
            read = readFully(stream, buffer, 0, (int)Math.min(count, (long)bufferSize));
            if (read < 1) {
               break;
            }
         }

         return originalCount - count;
      } catch (IOException e) {
         throw rethrow(e);
      }
   }

   public static final int readFully(InputStream stream, byte[] bytes) {
      return readFully(stream, bytes, 0, bytes.length);
   }

   public static final int readFully(InputStream stream, byte[] bytes, int offset, int length) {
      try {
         if (length >= 0 && offset >= 0 && length + offset <= bytes.length) {
            int remaining = length;

            int read;
            do {
               if (remaining == 0) {
                  break;
               }

               read = stream.read(bytes, offset + (length - remaining), remaining);
               if (read == -1) {
                  break;
               }

               remaining -= read;
            } while(!(remaining == 0));

            return length - remaining;
         } else {
            throw new IndexOutOfBoundsException();
         }
      } catch (IOException e) {
         throw rethrow(e);
      }
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
   
   
   static {
      buffer = new byte[bufferSize];
   }
}
