package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class InvocationSpec {
   private final String name;
   private final CommandTarget target;
   private final ConnectionSettings[] args;

   public final String getText() {
      return this.name;
   }

   @Nullable
   public final CommandTarget getComponent() {
      return this.target;
   }

   @NotNull
   public final ConnectionSettings[] getResults() {
      return this.args;
   }

   public InvocationSpec(@NotNull String name, @Nullable CommandTarget target, @NotNull ConnectionSettings[] args) {
      super();
      this.name = name;
      this.target = target;
      this.args = args;
   }
}
