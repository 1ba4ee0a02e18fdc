/*
 * Holds the progress of reading one ZIP stream: a reusable entry buffer, end and open flags,
 * compressed and uncompressed byte counts, a CRC32 checksum and the current input stream. All
 * access goes through static methods that take the state as an argument.
 */
package welsara;

import java.io.InputStream;
import java.util.zip.CRC32;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ZipStreamState {
   @NotNull
   private final ZipArchiveEntry buffer;
   private boolean endOfStream;
   private boolean entryOpen;
   private long compressedSize;
   private long uncompressedSize;
   private final CRC32 crc;
   @Nullable
   private InputStream stream;

   /**
    * Creates one entry buffer and one CRC32 that last for the object's life; the flags start
    * false, the counts 0 and the stream null.
    */
   private ZipStreamState() {
      super();
      this.buffer = new ZipArchiveEntry();
      this.crc = new CRC32();
   }

   static final ZipArchiveEntry getBuffer(ZipStreamState state) {
      return state.buffer;
   }

   static final boolean isEndOfStream(ZipStreamState state) {
      return state.endOfStream;
   }

   static final InputStream getStream(ZipStreamState state) {
      return state.stream;
   }

   static final CRC32 getCrc(ZipStreamState state) {
      return state.crc;
   }

   static final long getCompressedSize(ZipStreamState state) {
      return state.compressedSize;
   }

   static final long getUncompressedSize(ZipStreamState state) {
      return state.uncompressedSize;
   }

   /**
    * Returns the value it stores, so a caller can set a count and use it in one expression.
    */
   static final long setUncompressedSize(ZipStreamState state, long uncompressedBytesRead) {
      state.uncompressedSize = uncompressedBytesRead;
      return uncompressedBytesRead;
   }

   static final long setCompressedSize(ZipStreamState state, long compressedBytesRead) {
      state.compressedSize = compressedBytesRead;
      return compressedBytesRead;
   }

   static final boolean isEntryOpen(ZipStreamState state) {
      return state.entryOpen;
   }
}
