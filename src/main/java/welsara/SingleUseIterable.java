/*
 * Wraps an IteratorSource so that only one iterator can be obtained from it. The first iterator()
 * call atomically takes the source out of the reference and returns its iterator. Every later call
 * finds null and throws IllegalStateException.
 */
package welsara;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

final class SingleUseIterable implements IteratorSource {
    private final AtomicReference iterableRef;

    @Override
    public Iterator iterator() {
        // getAndSet makes the handoff atomic, so two concurrent callers cannot both receive the
        // source.
        IteratorSource source = (IteratorSource)this.iterableRef.getAndSet(null);
        if (source != null) {
            return source.iterator();
        } else {
            throw new IllegalStateException(strings[0]);
        }
    }

    public SingleUseIterable(@NotNull IteratorSource source) {
        Checks.checkNotNullParameter(source, strings[1]);
        this.iterableRef = new AtomicReference(source);
    }

    private static final void initStrings() {
        strings = new String[]{
                StringDecoder.decode("",68727414),
                StringDecoder.decode("",-687545552)
        };
    }

    static {
        initStrings();
    }

    private static String[] strings;
}
