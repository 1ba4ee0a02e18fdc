package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Waits, through the {@link EventBus}, for messages that the other servers of the network send. */
interface NetworkMessageListener {
   /**
    * Takes one message.
    *
    * @param source the server that sent it, when known
    * @return false when the listener is done and leaves the bus
    */
   boolean accept(@Nullable HostPortPair source, @NotNull EventType type, @NotNull String message);
}
