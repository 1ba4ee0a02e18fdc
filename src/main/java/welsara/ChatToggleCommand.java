/*
 * Flips the chat module's enabled state and broadcasts a notice naming the sender, formatted for
 * that sender, to a target chosen from the arguments; any sender may run it, as isPlayerOnly
 * returns false.
 */
package welsara;

import org.jetbrains.annotations.NotNull;

public final class ChatToggleCommand extends AbstractCommand {
	private static String[] messages;
	@Override
	public boolean isPlayerOnly() {
		return false;
	}

	@Override
	public void execute(final @NotNull PlatformSender sender, final @NotNull String[] args) {
		final String name = NameResolver2.resolveName(sender);
		// If any argument equals messages[0] the target is messages[1], otherwise messages[2].
		final String target = ArrayUtils.contains(args, messages[0]) ? messages[1] : messages[2];
		final ChatModule manager = this.getChatModule();
		// Picked before the flip below, so a disabled module yields TOGGLE_ENABLED, the state it
		// is about to enter.
		final String message = (!manager.isEnabled() ? Message.TOGGLE_ENABLED : Message.TOGGLE_DISABLED).replace(messages[3],name);
		final String formatted = this.getMessenger().formatFor(message,sender);
		manager.setEnabled(!manager.isEnabled());
		this.getMessenger().broadcast(sender,formatted,target,false);
	}
	public ChatToggleCommand(final @NotNull PluginBridge plugin) {
		super(messages[4],plugin);
	}
	private static final void initMessages() {
		messages = new String[]{
				StringDecoder.decode("",-1891533888),
				StringDecoder.decode("",-238562806),
				StringDecoder.decode("",515801753),
				StringDecoder.decode("",744570084),
				StringDecoder.decode("",-897153392)
		};
	}
	static {
		initMessages();
	}
}
