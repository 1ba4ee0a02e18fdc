package welsara;

/** A {@link Listener2} that waits on the {@link EventBus} for the answer to a request, until a {@link DispatchTask} ends its wait. */
interface PendingAction extends Listener2 {
}
