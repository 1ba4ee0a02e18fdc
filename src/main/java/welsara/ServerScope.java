package welsara;

import org.jetbrains.annotations.Nullable;

final class ServerScope {
   private final String name;
   private static final ServerScope instance;
   private static final int code;
   private static String[] strings;

   public final String getName() {
      return this.name;
   }

   public ServerScope(@Nullable String name) {
      this.name = name;
   }

   public static final ServerScope getInstance() {
      return instance;
   }

   private static final void initStrings() {
      String[] values = new String[1];
      values[0] = StringDecoder.decode("", 1595134304);
      strings = values;
   }

   static {
      code = 7;
      initStrings();
      sentinel = new ExemptChecker(null);
      instance = new ServerScope(strings[0]);
   }

   protected static final ExemptChecker sentinel;
}
