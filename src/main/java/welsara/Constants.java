/*
 * Extends IndexChecksKt and adds only a private message table. The static initializer fills that
 * table when the class loads.
 */
package welsara;

class Constants
extends IndexChecksKt {
    /**
     * Assigned only by initMessages and not read anywhere in this class.
     */
    private static String[] messages;

    static {
        initMessages();
    }

    /**
     * Builds the fifteen-entry message table, each entry through StringDecoder.
     */
    private static final void initMessages() {
        messages = new String[]{StringDecoder.decode("",
                -1915927772), StringDecoder.decode("", 1665407453),
                StringDecoder.decode("", -21129011),
                StringDecoder.decode("",
                -1365541238), StringDecoder.decode("", -1427439187), StringDecoder.decode("", -1410288455),
                StringDecoder.decode("", 1614370370),
                StringDecoder.decode("",
                -1045962556),
                StringDecoder.decode("",
                -2047461841),
                StringDecoder.decode("",
                554679097),
                StringDecoder.decode("",
                2078063503),
                StringDecoder.decode("",
                575026142),
                StringDecoder.decode("",
                509167638),
                StringDecoder.decode("",
                1275664670),
                StringDecoder.decode("",
                1225357513)};
    }
}
