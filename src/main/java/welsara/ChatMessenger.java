package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ChatMessenger {
	private static String[] strings;

	public final ThreadLocal getThreadLocal() {
		return BaseTask.getThreadLocal();
	}

	public final void sendMessage(final @NotNull PlatformSender sender, final @NotNull CharSequence message) {
		if (message.length() == 0) {
			return;
		}
		final String truncated = StringOperations.truncate(message.toString(),4096);
		final String formatted = MessageFormatter.INSTANCE.format(sender,truncated);
		if (formatted != null) {
			if (!sender.isConsole() && PluginState.lock.getPlugin().getStatus() == 0) {
				final PluginBridge plugin = PluginState.lock.getPlugin();
				// Hand the message to the plugin's scheduler while it can run tasks.
				if (plugin.isEnabled() && !plugin.isPaused()) {
					PluginState.lock.getPlugin().runTask2(new ForwardRunnable(sender, formatted));
					return;
				}
			}
			sender.sendMessage(formatted);
		}
	}
	public final ThreadLocal currentSender() {
		return this.getThreadLocal();
	}

	/** Sends the message to the sender of the command that runs on this thread. */
	public final void send(@NotNull CharSequence message) {
		this.sendMessage((PlatformSender) this.getThreadLocal().get(), message);
	}

	public final void send(@NotNull PlatformSender sender, @NotNull CharSequence message) {
		this.sendMessage(sender, message);
	}

	public final void sendFeedback(@NotNull CharSequence message) {
		this.send(message);
	}

	/** Ends the running command with the message, as a CommandException. */
	public final Void fail(@Nullable Object value) {
		return this.throwError(value);
	}

	public final Void error(@Nullable Object value) {
		return this.throwError(value);
	}

	public final Void throwError(@Nullable Object value) {
		throw new CommandException(String.valueOf(value));
	}

	private static final void initStrings() {
		strings = new String[]{
				StringDecoder.decode("",537201676)
		};
	}

	private ChatMessenger() {
	}

	public ChatMessenger(ConstructorMarker marker) {
		this();
	}
	static {
		initStrings();
	}

	/** The sender of the command that runs on this thread, as {@link #currentSender()}. */
	public final ThreadLocal defaultSender() {
		return this.currentSender();
	}
}
