package welsara;

final class ForwardRunnable implements Runnable {
	
	protected final CommandSender2 target;
	protected final String argument;
	
	@Override
	public final void run() {
		target.sendMessage(argument);
	}
	
	ForwardRunnable(CommandSender2 target, String argument) {
		this.target = target;
		this.argument = argument;
	}
}
