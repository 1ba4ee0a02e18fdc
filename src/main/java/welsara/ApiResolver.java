package welsara;

import org.jetbrains.annotations.NotNull;

final class ApiResolver extends Action implements Consumer {
    protected final TableDefinitionBuilder context;

    @Override
    public Object apply(Object o) {
        return resolve((DatabaseTable) o);
    }

    public final TextValue resolve(@NotNull DatabaseTable it) {
        String textValue = TextValue.identity(strings[0] + it);
        String prefix = strings[1];
        String suffix = strings[2] + PunishmentKinds.ofCode((byte) -1);
        String text;
        String type = context.getContext().getType();
        // Two known types use the short form, every other type includes the version
        if (type.equals(strings[3]) || type.equals(strings[4])) {
            text = prefix + strings[5] + suffix;
            return TextValue.of(TextValue.appendJoined(textValue, text));
        }
        text = prefix + strings[6] + context.getContext().getVersion() + strings[7] + suffix;
        return TextValue.of(TextValue.appendJoined(textValue, text));
    }

    ApiResolver(TableDefinitionBuilder builder) {
        super(1);
        this.context = builder;
    }
    private static String[] strings;

    static {
        String[] strings = new String[8];
        strings[0] = StringDecoder.decode("", 802652009);
        strings[1] = StringDecoder.decode("", 1917719893);
        strings[2] = StringDecoder.decode("", 1893917340);
        strings[3] = StringDecoder.decode("", -92080315);
        strings[4] = StringDecoder.decode("", -429731120);
        strings[5] = StringDecoder.decode("", 1152617246);
        strings[6] = StringDecoder.decode("", -1825716326);
        strings[7] = StringDecoder.decode("", -2060634336);
        ApiResolver.strings = strings;
    }
}
