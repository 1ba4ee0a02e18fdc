/*
 * Checked exception that only carries another throwable as its cause, created within the package.
 */
package welsara;

class WrappedException extends Exception {
    private static final long serialVersionUID = 929872118275916521L;

    WrappedException(final Throwable cause) {
        super(cause);
    }
}
