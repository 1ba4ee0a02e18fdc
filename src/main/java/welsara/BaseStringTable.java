/*
 * Fills the static STRINGS array once, on class initialization, with four StringDecoder.decode
 * results; the class adds nothing else to BaseTable.
 */
package welsara;

class BaseStringTable extends BaseTable {

    static {
        initStrings();
    }
    private static String STRINGS[];
    private static final void initStrings() {
        STRINGS = new String[]{
        	StringDecoder.decode("",-870089188),
        	StringDecoder.decode("",-800498049),
        	StringDecoder.decode("",-510597592),
        	StringDecoder.decode("",-103407296)};
    }
}
