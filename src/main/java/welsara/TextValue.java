package welsara;

import org.jetbrains.annotations.NotNull;

public final class TextValue implements CharSequence {
    private final String value;
    private static String[] strings;
    
    public int getLength() {
        return lengthOf(this.value);
    }
    
    @Override
    public final int length() {
        return this.getLength();
    }
    
    public char charAtIndex(final int index) {
        return charAtOf(this.value, index);
    }
    
    @Override
    public final char charAt(final int index) {
        return this.charAtIndex(index);
    }
    
    @Override
    public CharSequence subSequence(final int start, final int end) {
        return subSequenceOf(this.value, start, end);
    }
    
    @Override
    public String toString() {
        return expandPlaceholders(this.value);
    }
    
    private TextValue(final String value) {
        super();
        this.value = value;
    }
    
    public static int lengthOf(final String text) {
        return text.length();
    }
    
    public static char charAtOf(final String text, final int index) {
        return text.charAt(index);
    }
    
    public static CharSequence subSequenceOf(final String text, final int startIndex, final int endIndex) {
        return text.subSequence(startIndex, endIndex);
    }
    
    // Replaces the placeholders in the text when it contains a '{'.
    public static String expandPlaceholders(final String text) {
        String source = text;
        if (StringFunctions.contains(source, '{', false, 2, null)) {
            final Config config = (Config)PluginState.lock.getPlugin().getPlugin(Config.class);
            final HostInfo messenger = (HostInfo)PluginState.lock.getPlugin().getPlugin(HostInfo.class);
            final String typeId = config.getSettings().getTypeId();
            String prefix1 = TextValue.strings[0];
            String prefix2 = TextValue.strings[1];
            if (Checks.areEqual(typeId, TextValue.strings[2])) {
                prefix1 = TextValue.strings[3];
                prefix2 = TextValue.strings[4];
            }
            final String withPrefix1 = TextReplacer.INSTANCE.replace(source, TextValue.strings[5], prefix1);
            final String withPrefix2 = TextReplacer.INSTANCE.replace(withPrefix1, TextValue.strings[6], prefix2);
            final String withType = TextReplacer.INSTANCE.replace(withPrefix2, TextValue.strings[7], !Checks.areEqual(typeId, TextValue.strings[8]) ? TextValue.strings[9] : TextValue.strings[10]);
            source = TextReplacer.INSTANCE.replace(withType, TextValue.strings[11], new StringBuilder().append(messenger.actionLabel).append('?').append(messenger.actionDetail).toString());
        }
        return source;
    }
    
    public static final String appendKey(final String text, @NotNull final CharSequence suffix) {
        if ((text.length() > 0 && suffix.length() > 0) == false) {
            throw new IllegalArgumentException(TextValue.strings[20]);
        }
        return identity(new StringBuilder().append(expandPlaceholders(text)).append(TextValue.strings[21]).append(suffix).toString());
    }
    
    public static final String appendValue(final String text, @NotNull final CharSequence suffix) {
        if ((text.length() > 0 && suffix.length() > 0) == false) {
            throw new IllegalArgumentException(TextValue.strings[22]);
        }
        return identity(new StringBuilder().append(expandPlaceholders(text)).append(TextValue.strings[23]).append(suffix).toString());
    }
    
    public static final String appendChecked(final String text, @NotNull final CharSequence suffix) {
        if ((text.length() > 0 && suffix.length() > 0) == false) {
            throw new IllegalArgumentException(TextValue.strings[24]);
        }
        checkNoSpecials(text, suffix);
        return identity(new StringBuilder().append(expandPlaceholders(text)).append(TextValue.strings[25]).append(suffix).append(TextValue.strings[26]).toString());
    }
    
    public static final String appendEquals(final String text, @NotNull final CharSequence suffix) {
        if ((text.length() > 0 && suffix.length() > 0) == false) {
            throw new IllegalArgumentException(TextValue.strings[30]);
        }
        checkHasEquals(text, suffix);
        return identity(new StringBuilder().append(expandPlaceholders(text)).append(TextValue.strings[31]).append(suffix).toString());
    }
    
    public static final String appendSpaced(final String text, @NotNull final CharSequence suffix) {
        if ((text.length() > 0 && suffix.length() > 0) == false) {
            throw new IllegalArgumentException(TextValue.strings[32]);
        }
        return identity(new StringBuilder().append(expandPlaceholders(text)).append(TextValue.strings[33]).append(suffix).toString());
    }
    
    public static final String appendJoined(final String text, @NotNull final CharSequence suffix) {
        if ((text.length() > 0 && suffix.length() > 0) == false) {
            throw new IllegalArgumentException(TextValue.strings[34]);
        }
        checkHasSpace(text, suffix);
        return identity(new StringBuilder().append(expandPlaceholders(text)).append(TextValue.strings[35]).append(suffix).toString());
    }
    
    public static final String appendQuoted(final String text, @NotNull final CharSequence suffix) {
        if ((text.length() > 0 && suffix.length() > 0) == false) {
            throw new IllegalArgumentException(TextValue.strings[36]);
        }
        checkNoSpecials(text, suffix);
        return identity(new StringBuilder().append(expandPlaceholders(text)).append(TextValue.strings[37]).append(suffix).toString());
    }
    
    public static final String appendClosed(final String text, @NotNull final CharSequence suffix) {
        if ((text.length() > 0 && suffix.length() > 0) == false) {
            throw new IllegalArgumentException(TextValue.strings[38]);
        }
        checkNoSpecials(text, suffix);
        return identity(new StringBuilder().append(expandPlaceholders(text)).append(TextValue.strings[39]).append(suffix).append(TextValue.strings[40]).toString());
    }
    
    public static final String appendNumber(final String text, @NotNull final Number number) {
        if ((text.length() > 0) == false) {
            throw new IllegalArgumentException(TextValue.strings[44]);
        }
        return identity(new StringBuilder().append(expandPlaceholders(text)).append(TextValue.strings[45]).append(number).toString());
    }
    
    public static final void checkNoSpecials(final String text, @NotNull final CharSequence suffix) {
        if (!((StringFunctions.contains(suffix, ' ', false, 2, null) || StringFunctions.contains(suffix, '=', false, 2, null) || StringFunctions.contains(suffix, '>', false, 2, null) || StringFunctions.contains(suffix, '<', false, 2, null) || StringFunctions.contains(suffix, ',', false, 2, null)) ^ true)) {
            throw new IllegalArgumentException(TextValue.strings[47]);
        }
    }
    
    public static final void checkHasSpace(final String text, @NotNull final CharSequence suffix) {
        if (!StringFunctions.contains(suffix, ' ', false, 2, null)) {
            throw new IllegalArgumentException(TextValue.strings[49]);
        }
    }
    
    public static final void checkHasEquals(final String text, @NotNull final CharSequence suffix) {
        if (!StringFunctions.contains(suffix, '=', false, 2, null)) {
            throw new IllegalArgumentException(TextValue.strings[50]);
        }
    }
    
    public static String identity(@NotNull final String $this) {
        return $this;
    }
    
    public static final TextValue of(final String $this) {
        return new TextValue($this);
    }
    
    public static int hashOf(final String text) {
        return (text != null) ? text.hashCode() : 0;
    }
    
    public static boolean equalsValue(final String $this, final Object other) {
        return other instanceof TextValue && Checks.areEqual($this, ((TextValue)other).getValue());
    }
    
    public final String getValue() {
        return this.value;
    }
    
    @Override
    public int hashCode() {
        return hashOf(this.value);
    }
    
    @Override
    public boolean equals(final Object other) {
        return equalsValue(this.value, other);
    }
    
    // Decodes the string table used by this class.
    private static final void initStrings() {
        strings = new String[] { StringDecoder.decode("", -11523599), StringDecoder.decode("", 910536449), StringDecoder.decode("", -1607196383), StringDecoder.decode("", 1366570947), StringDecoder.decode("", 662852193), StringDecoder.decode("", -1910632835), StringDecoder.decode("", -1134617930), StringDecoder.decode("", -1942957697), StringDecoder.decode("", 604314812), StringDecoder.decode("", -984325274), StringDecoder.decode("", 1359822169), StringDecoder.decode("", 1898932866), StringDecoder.decode("", 1017340253), StringDecoder.decode("", 380119655), StringDecoder.decode("", 383746721), StringDecoder.decode("", 1692770207), StringDecoder.decode("", -552605410), StringDecoder.decode("", -1244088049), StringDecoder.decode("", -318462539), StringDecoder.decode("", 1387164487), StringDecoder.decode("", -99439809), StringDecoder.decode("", 772818001), StringDecoder.decode("", 1781333357), StringDecoder.decode("", 1090845019), StringDecoder.decode("", -510744899), StringDecoder.decode("", -1992335451), StringDecoder.decode("", -833315119), StringDecoder.decode("", 2115330754), StringDecoder.decode("", -1121897826), StringDecoder.decode("", 322502726), StringDecoder.decode("", 1595345518), StringDecoder.decode("", -413306384), StringDecoder.decode("", 1901503009), StringDecoder.decode("", -1869047040), StringDecoder.decode("", 1069444037), StringDecoder.decode("", -1737313189), StringDecoder.decode("", 1081115768), StringDecoder.decode("", -937491754), StringDecoder.decode("", -748286889), StringDecoder.decode("", 1654213821), StringDecoder.decode("", 601120146), StringDecoder.decode("", -1603585424), StringDecoder.decode("", 530921256), StringDecoder.decode("", -283305471), StringDecoder.decode("", 1532887425), StringDecoder.decode("", -1898030351), StringDecoder.decode("", -1669036345), StringDecoder.decode("", 822435473), StringDecoder.decode("", -386889744), StringDecoder.decode("", -1466697024), StringDecoder.decode("", 1149484116) };
    }
    
    static {
        initStrings();
    }
}
