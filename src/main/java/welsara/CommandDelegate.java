package welsara;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A command as the platform sees it: a name, aliases, a permission, and a way to run and to complete it. */
interface CommandDelegate {
   @NotNull
   String getName();

   /** The permission needed to run it, or null when anybody may. */
   @Nullable
   String getPermission();

   void executeCommand(@NotNull PlatformSender sender, @NotNull String[] args);

   @NotNull
   List<String> suggest(@NotNull PlatformSender sender, @NotNull String[] args);

   @NotNull
   String[] getAliases();
}
