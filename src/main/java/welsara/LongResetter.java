package welsara;

import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

final class LongResetter extends FunctionReference implements Consumer
{
    protected static final LongResetter INSTANCE;
    private static String[] strings;
    
    @Override
    public Object apply(final Object argument) {
        this.reset((AtomicLong)argument);
        return EmptyMarker.instance;
    }
    
    public final void reset(@NotNull final AtomicLong counter) {
        counter.set(0L);
    }
    
    LongResetter() {
        super(1, EmptyHolder.class, LongResetter.strings[0], LongResetter.strings[1], 1);
    }
    
    private static final void initStrings() {
        strings = new String[] { StringDecoder.decode("", 1677730298), StringDecoder.decode("", 481990195) };
    }
    
    static {
        initStrings();
        INSTANCE = new LongResetter();
    }
}
