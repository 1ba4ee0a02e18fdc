/*
 * Exposes an IteratorSource as an Iterable by handing every iterator() call to the source, so it
 * works in for-each loops.
 */
package welsara;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, Marker {

    @Override
    public Iterator iterator() {
        return this.source.iterator();
    }

    public IterableWrapper(IteratorSource source) {
        this.source = source;
    }

    protected final IteratorSource source;
}
