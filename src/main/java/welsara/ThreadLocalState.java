package welsara;

public final class ThreadLocalState extends ThreadLocal {
   protected final Config delegate;
   
   protected Pair createValue() {
      return TuplesKt.create(Message.KEY.toString(), this.delegate.get(Message.KEY, strings[0]));
   }

   @Override
   public  Object initialValue() {
      return this.createValue();
   }
      
   ThreadLocalState(Config delegate) {
      super();
      this.delegate = delegate;
   }

   private static  String[] strings;
   static {
	   initStrings();
   }
   private static final void initStrings(){
	
	  strings = new String[]{StringDecoder.decode("", -126418966)
	};
	}
}
