package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionTask extends BaseTask {
	
	private final String name;
	private final String uuid;
	private final String address;
	private final String server;
	
	@Override
	public void run() {
		if (!getPlugin().getSettings().isCacheEnabled()) {
			return;
		}
		getScheduler().submit(new CacheUpdateAction(this));
	}
	
	public final String getUuid() {
		return this.uuid;
	}
	
	public final String getAddress() {
		return this.address;
	}
	
	public final String getServerName() {
		return this.server;
	}
	
	public ActionTask(@NotNull PluginBridge plugin, @Nullable String name, @NotNull String uuid, @Nullable String address, @Nullable String server) {
		super(plugin);
		this.name = name;
		this.uuid = uuid;
		this.address = address;
		this.server = server;
	}
}
