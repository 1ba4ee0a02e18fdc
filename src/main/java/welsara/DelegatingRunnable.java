package welsara;

final class DelegatingRunnable implements Runnable {
    private final Supplier2 task;

    @Override
    public final void run() {
        this.task.get();
    }

    DelegatingRunnable(Supplier2 task) {
        this.task = task;
    }
}
