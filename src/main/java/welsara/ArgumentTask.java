package welsara;

import org.jetbrains.annotations.NotNull;

public final class ArgumentTask extends BaseTask {
   private final String[] arguments;

   @Override
   public void run() {
       this.getTask().submit(new RemoveTargetAction(this));
   }

   public final String[] getArguments() {
      return this.arguments;
   }

   public ArgumentTask(@NotNull String[] arguments, @NotNull PluginBridge plugin) {
      super(plugin);
      this.arguments = arguments;
   }
}
