/*
 * A Runnable that looks up the EventBus module through the host's plugin and dispatches the stored
 * payload to it. The dispatch therefore happens on whatever thread runs the task.
 */
package welsara;

public final class DispatchTask implements Runnable
{
   protected final BaseTask host;
   protected final NetworkMessageListener payload;

   @Override
   public final void run()
   {
      EventBus eventBus = (EventBus) this.host.plugin.getPlugin(EventBus.class);
      eventBus.dispatch(this.payload);
   }

   public DispatchTask(BaseTask host, NetworkMessageListener payload)
   {
      this.host = host;
      this.payload = payload;
   }
}
