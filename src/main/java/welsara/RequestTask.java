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
      values[0] = StringDecoder.decode("", -1887573334);
      strings = values;
   }
}
