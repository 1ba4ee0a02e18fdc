package welsara;

import net.md_5.bungee.api.event.LoginEvent;

import org.jetbrains.annotations.NotNull;

final class LoginReasonSetter {
    public final void applyCancelReason(@NotNull Object loginEvent, @NotNull CharSequence reason) {
        Object event = loginEvent;
        if ((LoginEvent) (event instanceof LoginEvent
                ? event
                : null) != null) {
            String reasonText = reason.toString();
            ((LoginEvent) event).setCancelReason(reasonText);
        }
    }

    private LoginReasonSetter() {
    }

    public LoginReasonSetter(ConstructorMarker marker) {
        this();
    }

}
