/*
 * Sets the cancel reason on a BungeeCord login event and silently ignores any argument that is not
 * a LoginEvent.
 */
package welsara;

import net.md_5.bungee.api.event.LoginEvent;

import org.jetbrains.annotations.NotNull;

final class LoginReasonSetter {
    public final void applyCancelReason(@NotNull Object loginEvent, @NotNull CharSequence reason) {
        // Non-LoginEvent objects become null here and are skipped; the reason is converted with
        // toString.
        if ((LoginEvent) (loginEvent instanceof LoginEvent
                ? loginEvent
                : null) != null) {
            ((LoginEvent) loginEvent).setCancelReason(reason.toString());
        }
    }

    private LoginReasonSetter() {
    }

    public LoginReasonSetter(ConstructorMarker marker) {
        this();
    }

}
