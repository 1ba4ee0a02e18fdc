package welsara;

import org.jetbrains.annotations.NotNull;

public final class ListedPlayerTask extends BaseTask {
	
	private final String[] values;
	
	@Override
	public void run() {
		getScheduler().submit((Consumer)new CommandHandler(this));
	}
	
	public final String[] getValues() {
		return this.values;
	}
	
	public ListedPlayerTask(@NotNull String[] values, @NotNull PluginBridge plugin) {
		super(plugin);
		this.values = values;
	}
}
