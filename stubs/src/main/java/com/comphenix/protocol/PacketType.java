// Stand-in for ProtocolLib's API (not served by any registry): only what the plugin calls.
package com.comphenix.protocol;

public class PacketType {
    public static class Login {
        public static class Server {
            public static final PacketType DISCONNECT = new PacketType();
        }
    }
}
