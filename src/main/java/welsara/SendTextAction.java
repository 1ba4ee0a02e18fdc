/*
 * Sends a stored text to a broadcast task as a MESSAGE event when applied to a DatabaseSession.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

final class SendTextAction extends Action implements Consumer {

    @Override
    public Object apply(Object value) {
        this.sendText((DatabaseSession) value);
        return EmptyMarker.instance;
    }

    public final void sendText(@NotNull DatabaseSession manager) {
        // The session passed in plays no part in the send; only the stored text and target are
        // used.
        CommandUtils.sendMessageTo(this.target, EventType.MESSAGE, this.text);
    }

    SendTextAction(CharSequence text, BroadcastTask target) {
        super(1);
        this.text = text;
        this.target = target;
    }

    protected final CharSequence text;
    protected final BroadcastTask target;
}
