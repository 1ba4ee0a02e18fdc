package welsara;

import org.jetbrains.annotations.NotNull;

public class CommandTask implements Runnable {
   private final PlatformSender sender;
   private final String[] arguments;
   private final AbstractCommand handler;
   private final String name;

   @Override
   public void run() {
      this.handler.execute(this.sender, this.arguments, this.name);
   }

   public CommandTask(@NotNull PlatformSender sender2, @NotNull String[] arguments, @NotNull AbstractCommand commandHandler, @NotNull String label) {
      this.sender = sender2;
      this.arguments = arguments;
      this.handler = commandHandler;
      this.name = label;
   }
}
