/*
 * An IOException subtype with the three usual constructor shapes and a fixed serial version.
 */
package welsara;

import java.io.IOException;

public class LiteIOException
extends IOException {
    private static final long serialVersionUID;

    static {
        serialVersionUID = 1L;
    }

    public LiteIOException() {
    }

    public LiteIOException(String message) {
        super(message);
    }

    /**
     * The cause is attached through initCause after the message-only super constructor.
     */
    public LiteIOException(String message, Throwable cause) {
        super(message);
        this.initCause(cause);
    }
}
