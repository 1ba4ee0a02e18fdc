package welsara;

import org.jetbrains.annotations.NotNull;

final class ConnectionSettings {
   private final String host;
   private final String user;
   private final String password;
   private final boolean ssl;
   
   public final String getName() {
      return this.host;
   }
   
   public final String getText() {
      return this.user;
   }
   
   public final String getValue() {
      return this.password;
   }
   
   public final boolean isFound() {
      return this.ssl;
   }
   
   public ConnectionSettings(@NotNull String host, @NotNull String user, @NotNull String password, boolean ssl) {
      this.host = host;
      this.user = user;
      this.password = password;
      this.ssl = ssl;
   }
   
   // Applies the default values for the parameters whose bits are set in the mask
   public ConnectionSettings(String host, String user, String password, boolean ssl, int mask, DefaultConstructorMarker marker) {
      this(host, user, (mask & 4) != 0 ? strings[0] : password, (mask & 8) != 0 ? false : ssl);
   }

   private static String[] strings;
   static {
	   initStrings();
   }
   private static final void initStrings(){
	  strings = new String[]{StringDecoder.decode("", 1525636775)
	};
	}
}
