package welsara;

class Messages2 {
    protected static String textA;
    protected static String textD;
    protected static String textB;
    protected static String textF;
    protected static String textE;
    protected static String textG;

    public Messages2() {
    }

    static {
        loadStrings();

        textA = Messages2.strings[0];
        textD = Messages2.strings[1];
        textB = Messages2.strings[2];
        textF = Messages2.strings[3];
        textE = Messages2.strings[4];
        textG = Messages2.strings[5];
    }
    private static String[] strings;
    private static final void loadStrings() {
        String[] loaded = new String[6];
        loaded[0] = StringDecoder.decode("", 266067016);
        loaded[1] = StringDecoder.decode("", 1110135929);
        loaded[2] = StringDecoder.decode("", -553372498);
        loaded[3] = StringDecoder.decode("", -1695435024);
        loaded[4] = StringDecoder.decode("", 1115164135);
        loaded[5] = StringDecoder.decode("", -1123154579);
        Messages2.strings = loaded;
    }
}
