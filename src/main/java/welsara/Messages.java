/*
 * A class that cannot be created from outside except through the marker constructor, which
 * delegates to the private one. Loading it fills a one-entry message table.
 */
package welsara;

final class Messages {
    private static String[] messages;

    static {
        initMessages();
    }

    private Messages() {
    }

    public Messages(DefaultConstructorMarker bootstrap) {
        this();
    }

    private static final void initMessages() {
        messages = new String[]{StringDecoder.decode("", 348087157)};
    }
}
