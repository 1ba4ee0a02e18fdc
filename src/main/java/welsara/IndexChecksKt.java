package welsara;

class IndexChecksKt {
   public static final void checkRangeOrder(int fromIndex, int toIndex) {
      if (fromIndex > toIndex) {
         throw new IndexOutOfBoundsException(messages[6] + fromIndex + messages[7] + toIndex + messages[8]);
      }

   }
   
   private static String[] messages;
   static {
	   initStrings();
   }
   private static final void initStrings(){
	
	  messages = new String[]{StringDecoder.decode("", 2126910702)
      ,StringDecoder.decode("", 1496090992)
			,StringDecoder.decode("", -1324212025)
			,StringDecoder.decode("", 368771372)
			,StringDecoder.decode("", -850616409)
			,StringDecoder.decode("", -1716017381)
			,StringDecoder.decode("", -1578786835)
			,StringDecoder.decode("", 2078338839)
			,StringDecoder.decode("", -1819585031)
	};
	}
}
