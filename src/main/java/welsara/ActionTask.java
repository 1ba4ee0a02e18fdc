package welsara;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionTask extends BaseTask {
	
	private final String owner;
	private final String subject;
	private final String detail;
	private final String extra;
	
	@Override
	public void run() {
		if (!getPlugin().getSettings().isCacheEnabled()) {
			return;
		}
		getScheduler().submit((Consumer)new CacheUpdateAction(this));
	}
	
	public final String getSubject() {
		return this.subject;
	}
	
	public final String getDetail() {
		return this.detail;
	}
	
	public final String getExtra() {
		return this.extra;
	}
	
	public ActionTask(@NotNull PluginBridge plugin, @Nullable String owner, @NotNull String subject, @Nullable String detail, @Nullable String extra) {
		super(plugin);
		this.owner = owner;
		this.subject = subject;
		this.detail = detail;
		this.extra = extra;
	}
}
