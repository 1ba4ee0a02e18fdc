package welsara;

public final class DispatchTask implements Runnable
{
   protected final BaseTask host;
   protected final Listener2 payload;

   @Override
   public final void run()
   {
      EventBus eventBus = (EventBus) this.host.plugin.getPlugin(EventBus.class);
      eventBus.dispatch(this.payload);
   }

   public DispatchTask(BaseTask host, Listener2 payload)
   {
      this.host = host;
      this.payload = payload;
   }
}
