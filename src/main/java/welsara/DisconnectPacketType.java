package welsara;

import com.comphenix.protocol.PacketType;

final class DisconnectPacketType extends Action implements Function0 {
    protected static final DisconnectPacketType INSTANCE = new DisconnectPacketType();

    @Override
    public Object get() {
        return getDisconnectType();
    }

    public final PacketType getDisconnectType() {
        PacketType disconnect;
        try {
            disconnect = PacketType.Login.Server.DISCONNECT;
        } catch (Throwable th) {
            disconnect = null;
        }
        return disconnect;
    }

    DisconnectPacketType() {
        super(0);
    }
}
