package welsara;

import org.jetbrains.annotations.NotNull;

final class ConcatFunction extends Action implements Consumer
{
    protected static final ConcatFunction INSTANCE;
    
    @Override
    public Object apply(final Object argument) {
        return this.concatPair((LabelledText)argument);
    }
    
    public final CharSequence concatPair(@NotNull final LabelledText $this$concatPair) {
        return new StringBuilder().append($this$concatPair.getText().toString()).append(String.valueOf((CharSequence)$this$concatPair.getLabel())).toString();
    }
    
    ConcatFunction() {
        super(1);
    }
    
    static {
        INSTANCE = new ConcatFunction();
    }
}
