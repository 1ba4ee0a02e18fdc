package welsara;

import java.util.UUID;

final class UuidConstantsKt {
   private static final UUID nilUuid;
   private static final String nilUuidString;
   private static final PlayerIdentity nilUuidHolder;
   
   public static final UUID getNilUuid() {
      return nilUuid;
   }
   
   public static final String getNilUuidString() {
      return nilUuidString;
   }
   
   public static final PlayerIdentity getNilUuidHolder() {
      return nilUuidHolder;
   }
   
   static {
      UUID uuid = new UUID(0L, 0L);
      nilUuid = uuid;
      nilUuidString = uuid.toString();
      nilUuidHolder = new PlayerIdentity(null, nilUuid);
   }
}
