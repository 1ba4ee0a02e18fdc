package welsara;

import org.jetbrains.annotations.NotNull;

public final class RequestTask extends BaseTask {
   private static String[] strings;

   static {
      initStrings();
   }

   @Override
   public void run() {
       this.getTask().submit(new BroadcastAction(this));
   }

   public RequestTask(@NotNull PluginBridge container) {
      super(container);
   }

   private static final void initStrings() {
      String[] values = new String[1];
      int index = 0;
      String value = StringDecoder.decode("", -1887573334);
      values[index] = value;
      strings = values;
   }
}
