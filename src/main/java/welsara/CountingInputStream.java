/*
 * Keeps a running byte total for an input stream whose concrete subclasses supply the bulk read
 * and getInfo(). Subclasses report progress through addBytes, countBytes and uncountBytes.
 * getByteCount returns the total.
 */
package welsara;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that keeps a count of the bytes read through it.
 */
abstract class CountingInputStream extends InputStream {

    private final byte[] singleByteBuffer = new byte[1];

    private static final int BYTE_MASK = 255;

    private long byteCount = 0;

    public CountingInputStream() {}

    public abstract FileInfo getInfo();

    @Override
    public int read() throws IOException {
        // Subclasses must override read(byte[], int, int), because InputStream's own version calls
        // read() again.
        int read = this.read(this.singleByteBuffer, 0, 1);
        // Masking with 255 maps a byte of -1 to 255, so only a real end of stream returns -1.
        return read == -1 ? -1 : this.singleByteBuffer[0] & BYTE_MASK;
    }

    protected void addBytes(int i) {
        this.countBytes(i);
    }

    protected void countBytes(long read) {
        // A -1 end-of-stream marker is ignored, so passing a read result straight in never lowers
        // the count.
        if (read != -1) {
            this.byteCount += read;
        }
    }

    protected void uncountBytes(long toUncount) {
        this.byteCount -= toUncount;
    }

    public long getByteCount() {
        return this.byteCount;
    }
}
