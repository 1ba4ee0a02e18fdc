package welsara;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** {@link CommandRoot} under the member names that the BungeeCord command root uses. */
abstract class ListenerFeature extends CommandRoot {
   /** The bridge, under the name {@link PermissionCommand} reads it by. */
   protected final PluginBridge baseName;

   protected ListenerFeature(@NotNull PluginBridge plugin) {
      super(plugin);
      this.baseName = plugin;
   }

   @NotNull
   public Collection getTabCompletions() {
      return super.getCompletions();
   }

   @NotNull
   @Override
   public final Collection getCompletions() {
      return this.getTabCompletions();
   }

   public abstract void execute(@NotNull CommandDelegate command, @NotNull PlatformSender sender, @NotNull String[] args);

   @Override
   public final void run(@NotNull CommandDelegate command, @NotNull PlatformSender sender, @NotNull String[] args) {
      this.execute(command, sender, args);
   }

   public abstract void runCommand(@NotNull PlatformSender sender, @NotNull String label, @NotNull String[] args);

   @Override
   public final void dispatch(@NotNull PlatformSender sender, @NotNull String label, @NotNull String[] args) {
      this.runCommand(sender, label, args);
   }

   public void addCommand(@Nullable CommandDelegate command) {
      super.addChild(command);
   }

   @Override
   public final void addChild(@Nullable CommandDelegate command) {
      this.addCommand(command);
   }

   @NotNull
   public abstract List completeArguments(@Nullable CommandDelegate command, @NotNull String label, @NotNull PlatformSender sender, @NotNull String[] args);

   @NotNull
   @Override
   public final List suggest(@Nullable CommandDelegate command, @NotNull String label, @NotNull PlatformSender sender, @NotNull String[] args) {
      return this.completeArguments(command, label, sender, args);
   }

   @Nullable
   public final CommandDelegate getCommand(@NotNull String name) {
      return this.findCommand(name);
   }

   @NotNull
   public final Collection getCommandsList() {
      return this.getChildren();
   }
}
