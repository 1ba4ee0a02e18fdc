/*
 * A singleton whose only behaviour is a toString taken from its message table.
 */
package welsara;

final class EmptyMarker {
    protected static final EmptyMarker instance;
    private static String[] messages;

    static {
        // The table is filled before the instance exists, so toString always finds its entry.
        initMessages();
        instance = new EmptyMarker();
    }

    @Override
    public String toString() {
        return messages[0];
    }

    private EmptyMarker() {
    }

    private static final void initMessages() {
        messages = new String[]{StringDecoder.decode("", -701166417)};
    }
}
