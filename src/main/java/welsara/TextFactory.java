package welsara;

import org.jetbrains.annotations.NotNull;

final class TextFactory extends Action implements Consumer
{
    protected static final TextFactory INSTANCE;
    private static String[] strings;
    
    @Override
    public Object apply(final Object argument) {
        return this.createText((DatabaseTable)argument);
    }
    
    public final TextValue createText(@NotNull final DatabaseTable request) {
        return TextValue.of(TextValue.appendJoined(TextValue.identity(TextFactory.strings[0] + request), TextFactory.strings[1]));
    }
    
    TextFactory() {
        super(1);
    }
    
    private static final void initStrings() {
        strings = new String[] { StringDecoder.decode("", 1792497075), StringDecoder.decode("", 411586266) };
    }
    
    static {
        initStrings();
        INSTANCE = new TextFactory();
    }
}
