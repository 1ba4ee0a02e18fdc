package welsara;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

final class PreparedCall {
   private final Config owner;
   private final String[] args;

   public final int invoke() {
      return this.owner.execute(Arrays.copyOf(this.args, this.args.length));
   }

   public final Config getOwner() {
      return this.owner;
   }

   public final String[] getArgs() {
      return this.args;
   }

   public PreparedCall(@NotNull Config owner, @NotNull String[] args) {
      super();
      this.owner = owner;
      this.args = args;
   }
}
