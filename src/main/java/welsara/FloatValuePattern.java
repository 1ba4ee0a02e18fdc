package welsara;

final class FloatValuePattern {
   protected static final PatternMatcher pattern;
   protected static final FloatValuePattern INSTANCE;
   private static String[] strings;

   static {
      initStrings();
      INSTANCE = new FloatValuePattern();
      // the pattern is assembled from the decoded fragments
      String part = strings[0];
      String group = strings[1];
      String prefixedPart = strings[2] + part;
      String groupPattern = strings[3] + group + strings[4] + strings[5] + group + strings[6] + group + ')';
      String body = '(' + part + strings[7] + part + strings[8] + prefixedPart + strings[9] + strings[10] + part + strings[11] + prefixedPart + strings[12] + strings[13] + groupPattern + strings[14] + part + ')';
      String regex = strings[15] + body + strings[16];
      pattern = new PatternMatcher(regex);
   }

   private FloatValuePattern() {
   }

   private static final void initStrings() {
      strings = new String[]{StringDecoder.decode("", -495805876), StringDecoder.decode("", -2028049734), StringDecoder.decode("", 973398851), StringDecoder.decode("", 1224889477), StringDecoder.decode("", 85257747), StringDecoder.decode("", 706368051), StringDecoder.decode("", 603260030), StringDecoder.decode("", -2023654855), StringDecoder.decode("", 1851437059), StringDecoder.decode("", 1432464969), StringDecoder.decode("", 1457926465), StringDecoder.decode("", 1290057044), StringDecoder.decode("", -2130512708), StringDecoder.decode("", -483458373), StringDecoder.decode("", -743052605), StringDecoder.decode("", 856996619), StringDecoder.decode("", 2112436974)};
   }
}
