package welsara;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ListTask extends BaseTask {
   private final String[] args;

   @Override
   public void run() {
       this.getTask().submit(new FakeDataGenerator(this, Integer.parseInt(this.args[1]), new ArrayList(Integer.parseInt(this.args[1])), new XorShiftRandom(0L, 1, null), 40, Integer.parseInt(this.args[2]), Integer.parseInt(this.args[3]), 15, new ArrayList(Integer.parseInt(this.args[1]))));
   }

   public ListTask(@NotNull String[] args, @NotNull PluginBridge container) {
      super(container);
      this.args = args;
   }
}
