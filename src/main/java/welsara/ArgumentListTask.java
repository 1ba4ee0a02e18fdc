/*
 * Command task that needs the sender to hold either of two permissions and more than one argument.
 * When both hold, it turns the argument array into a list and submits it to the writer as a
 * BroadcastMessageAction.
 */
package welsara;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ArgumentListTask extends BaseTask {
    private final String[] arguments;
    private static String[] strings;


    @Override
    public void run() {
        CommandUtils.requireAnyPermission(this, this.sender(), new String[]{strings[0], strings[1]});
        // With one argument or none, fail is given a styled message, and the throw after it means
        // the submit below is never reached on that path.
        if (this.arguments.length <= 1) {
            BaseTask.Companion.fail(ChatStyle.PRIMARY.toString() + strings[2]);
            throw new UnreachableException();
        }
        List list = ArrayUtils.toList(this.arguments);
        this.writer().submit(new BroadcastMessageAction(this, list));
    }

    public ArgumentListTask(@NotNull String[] arguments, @NotNull PluginBridge plugin) {
        super(plugin);
        this.arguments = arguments;
    }

    private static final void initStrings() {
        String[] decoded = new String[3];
        decoded[0] = StringDecoder.decode("", 1941984244);
        decoded[1] = StringDecoder.decode("", 967489554);
        decoded[2] = StringDecoder.decode("", 157757148);
        strings = decoded;
    }

    static {
        ArgumentListTask.initStrings();
    }

}
