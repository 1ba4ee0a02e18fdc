package welsara;

final class ForwardRunnable implements Runnable {
	
	protected final PlatformSender target;
	protected final String argument;
	
	@Override
	public final void run() {
		target.sendMessage(argument);
	}
	
	ForwardRunnable(PlatformSender target, String argument) {
		this.target = target;
		this.argument = argument;
	}
}
