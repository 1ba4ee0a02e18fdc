// Part of the stand-in Velocity proxy (stubs/velocity): the command manager, which runs SimpleCommands on the caller's
// thread; a command the source may not use is answered like an unknown one.
package standin;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.velocitypowered.api.command.Command;
import com.velocitypowered.api.command.CommandManager;
import com.velocitypowered.api.command.CommandSource;
import com.velocitypowered.api.command.SimpleCommand;

final class StandInCommandManager implements CommandManager {
    private final Logger logger;
    private final Map<String, SimpleCommand> commands = new ConcurrentHashMap<>();

    StandInCommandManager(Logger logger) {
        this.logger = logger;
    }

    /** A newer command under an alias replaces the older one. */
    @Override
    public void register(String alias, Command command, String... otherAliases) {
        if (!(command instanceof SimpleCommand simple)) {
            throw new IllegalArgumentException("The stand-in proxy runs SimpleCommands only: " + command);
        }
        commands.put(alias.toLowerCase(Locale.ROOT), simple);
        for (String other : otherAliases) {
            commands.put(other.toLowerCase(Locale.ROOT), simple);
        }
    }

    /** Runs "label args" (no slash); true when a command ran. */
    @Override
    public CompletableFuture<Boolean> executeAsync(CommandSource source, String command) {
        SimpleCommand found = usable(source, command);
        if (found == null) {
            return CompletableFuture.completedFuture(false);
        }
        try {
            found.execute(invocation(source, command));
        } catch (Throwable e) {
            logger.log(Level.SEVERE, "Exception executing command /" + command, e);
        }
        return CompletableFuture.completedFuture(true);
    }

    @Override
    public CompletableFuture<List<String>> offerSuggestions(CommandSource source, String cmdLine) {
        SimpleCommand found = usable(source, cmdLine);
        List<String> suggestions = Collections.emptyList();
        if (found != null) {
            try {
                suggestions = found.suggest(invocation(source, cmdLine));
            } catch (Throwable e) {
                logger.log(Level.SEVERE, "Exception completing command /" + cmdLine, e);
            }
        }
        return CompletableFuture.completedFuture(suggestions);
    }

    /** The command of the line's label if the source may use it, else null. */
    SimpleCommand usable(CommandSource source, String commandLine) {
        SimpleCommand command = commands.get(commandLine.split(" ", -1)[0].toLowerCase(Locale.ROOT));
        return command != null && command.hasPermission(invocation(source, commandLine)) ? command : null;
    }

    /** The arguments are the words after the label, split on single spaces: "label " has one empty argument. */
    private static SimpleCommand.Invocation invocation(CommandSource source, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        return new Invocation(source, Arrays.copyOfRange(words, 1, words.length));
    }

    private record Invocation(CommandSource source, String[] arguments) implements SimpleCommand.Invocation {
    }
}
