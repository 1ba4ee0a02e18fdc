package welsara;

import org.jetbrains.annotations.NotNull;

final class ConcatFunction extends Action implements Consumer
{
    protected static final ConcatFunction INSTANCE;
    
    @Override
    public Object apply(final Object argument) {
        return this.concatPair((LabelledText)argument);
    }
    
    public final CharSequence concatPair(@NotNull final LabelledText pair) {
        return new StringBuilder().append(pair.getText().toString()).append(String.valueOf((CharSequence)pair.getLabel())).toString();
    }
    
    ConcatFunction() {
        super(1);
    }
    
    static {
        INSTANCE = new ConcatFunction();
    }
}
