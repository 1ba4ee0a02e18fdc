// Stand-in for ProtocolLib's API (not served by any registry): only what the plugin calls.
package com.comphenix.protocol;

public class PacketType {
    private final String name;

    protected PacketType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class Login {
        public static class Server {
            public static final PacketType DISCONNECT = new PacketType("DISCONNECT");
        }
    }
}
