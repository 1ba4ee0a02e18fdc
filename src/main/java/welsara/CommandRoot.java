package welsara;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The root of the plugin's commands, a module of one platform. On start it builds every command of the jar (the
 * {@link AbstractCommand}s with a constructor taking the {@link PluginBridge}, except those marked
 * {@link CommandMarker}); a platform subclass then hands its command adapters to {@link #addChild}. The adapters
 * call back through {@link CommandDispatcher}: the root finds the command by name and runs it.
 */
abstract class CommandRoot extends Feature implements CommandDispatcher {
   private final List children = new CopyOnWriteArrayList();
   private final List registered = new CopyOnWriteArrayList();

   protected CommandRoot(@NotNull PluginBridge plugin) {
      super(plugin);
   }

   @Override
   public void onEnable() {
      this.register();
   }

   /** Builds the commands of the jar. */
   public void register() {
      this.children.clear();
      this.registered.clear();
      List<Class> classes;
      try {
         classes = this.plugin.getConfig().locate(ClassLocator.getJarPath(AbstractCommand.class));
      } catch (IOException e) {
         this.plugin.getLogger().log(Level.SEVERE, e.getMessage(), e);
         return;
      }
      for (Class type : classes) {
         if (!AbstractCommand.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())
               || type.isAnnotationPresent(CommandMarker.class)) {
            continue;
         }
         try {
            this.children.add(type.getConstructor(PluginBridge.class).newInstance(this.plugin));
         } catch (ReflectiveOperationException | LinkageError e) {
            this.plugin.getLogger().log(Level.WARNING, type.getName(), e);
         }
      }
      MainCommand.database = this;
   }

   @Override
   public void reset() {
      if (MainCommand.database == this) {
         MainCommand.database = null;
      }
      if (this.plugin.getDatabase() == this) {
         this.plugin.setDatabase(null);
      }
      this.children.clear();
      this.registered.clear();
   }

   /** The commands built from the jar. */
   @NotNull
   public Collection getChildren() {
      return new ArrayList(this.children);
   }

   /** The command of that name (any case) among those built from the jar, or null. */
   @Nullable
   public CommandDelegate findCommand(@NotNull String name) {
      for (Object child : this.children) {
         CommandDelegate command = (CommandDelegate) child;
         if (command.getName().equalsIgnoreCase(name)) {
            return command;
         }
      }
      return null;
   }

   /** Keeps a command adapter, whose names and aliases {@link #getCompletions()} gives. */
   public void addChild(@Nullable CommandDelegate child) {
      if (child != null) {
         this.registered.add(child);
      }
   }

   /** The labels the adapters answer to: their names and aliases. */
   @NotNull
   public Collection getCompletions() {
      Collection labels = new ArrayList();
      for (Object element : this.registered) {
         CommandDelegate command = (CommandDelegate) element;
         labels.add(command.getName());
         for (String alias : command.getAliases()) {
            labels.add(alias);
         }
      }
      return labels;
   }

   /** Runs the command an adapter got. */
   public void run(@NotNull CommandDelegate command, @NotNull PlatformSender sender, @NotNull String[] args) {
      this.dispatch(sender, command.getName(), args);
   }

   /** Runs the command of that label for the sender, on the server thread, when the sender has its permission. */
   public void dispatch(@NotNull PlatformSender sender, @NotNull String label, @NotNull String[] args) {
      CommandDelegate command = this.findCommand(label);
      if (!(command instanceof AbstractCommand)) {
         return;
      }
      String permission = command.getPermission();
      if (permission != null && !sender.hasPermission(permission)) {
         BaseTask.messenger.sendMessage(sender, Message.NO_PERMISSION);
         return;
      }
      this.plugin.runSync(new CommandTask(sender, args, (AbstractCommand) command, label));
   }

   /** The completions of the last argument, for a sender who may run the command. */
   @NotNull
   public List suggest(@Nullable CommandDelegate command, @NotNull String label, @NotNull PlatformSender sender, @NotNull String[] args) {
      String permission = command != null ? command.getPermission() : null;
      if (args.length == 0 || permission != null && !sender.hasPermission(permission)) {
         return new ArrayList();
      }
      return AbstractCommand.completer.complete(command, label, sender, this.plugin, args);
   }

   @Override
   public final void dispatch(@NotNull CommandDelegate command, @NotNull PlatformSender sender, @NotNull String[] args) {
      this.run(command, sender, args);
   }

   @NotNull
   @Override
   public final List complete(@NotNull CommandDelegate command, @NotNull String label, @NotNull PlatformSender sender, @NotNull String[] args) {
      return this.suggest(command, label, sender, args);
   }

   @Nullable
   @Override
   public final CommandDelegate get(@NotNull String name) {
      return this.findCommand(name);
   }
}
