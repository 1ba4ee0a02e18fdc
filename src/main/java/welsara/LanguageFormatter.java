package welsara;

import java.util.Locale;

public final class LanguageFormatter extends Action implements Consumer {
    private static String[] strings;

    static {
        String[] strings = new String[1];
        strings[0] = StringDecoder.decode("", 863716810);
        LanguageFormatter.strings = strings;
    }

    protected static final LanguageFormatter INSTANCE = new LanguageFormatter();

    @Override
    public Object apply(Object o) {
        return getLanguage((Locale) o);
    }

    public final CharSequence getLanguage(Locale locale) {
        Checks.checkNotNullParameter(locale, strings[0]);
        return locale.getLanguage();
    }

    public LanguageFormatter() {
        super(1);
    }
}
