/*
 * Listener that appends the address of every RECEIVE event on one named channel to a shared
 * copy-on-write list, and always returns true.
 */
package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

class MatchingCollector implements NetworkMessageListener {

    @Override
    public boolean accept(HostPortPair address, EventType type, String channel) {
        // The channel is compared with equals, so names must match exactly. Null addresses are
        // never added.
        if (type == EventType.RECEIVE && channel.equals(this.channelName) && address != null) {
            this.matches.add(address);
        }

        return true;
    }

    MatchingCollector(MainCommand owner, String channelName, CopyOnWriteArrayList matches) {
        this.owner = owner;
        this.channelName = channelName;
        this.matches = matches;
    }

    protected final String channelName;
    protected final CopyOnWriteArrayList matches;
    protected final MainCommand owner;
}
