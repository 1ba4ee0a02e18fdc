package welsara;

/** A {@link NetworkMessageListener} that waits on the {@link EventBus} for the answer to a request, until a {@link DispatchTask} ends its wait. */
interface PendingAction extends NetworkMessageListener {
}
