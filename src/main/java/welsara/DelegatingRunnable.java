/*
 * Adapts a Function0 to Runnable; run calls get and discards the result.
 */
package welsara;

final class DelegatingRunnable implements Runnable {
    private final Function0 task;

    @Override
    public final void run() {
        this.task.get();
    }

    DelegatingRunnable(Function0 task) {
        this.task = task;
    }
}
