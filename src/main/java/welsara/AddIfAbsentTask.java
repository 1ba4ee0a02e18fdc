package welsara;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddIfAbsentTask extends BaseTask {
	
	private final String name;
	private final String kind;
	private final String value;
	
	@Override
	public void run() {
		try {
			PendingQueries settings = (PendingQueries)plugin.getPlugin(PendingQueries.class);
			String str1 = this.name;
			String str2 = this.kind;
			String str3 = this.value;
			Iterable entries = (Iterable)settings.getPending();
			// whether an entry with the same three values is already present
			Object found;
			search:
			if (entries instanceof Collection && ((Collection)entries).isEmpty()) {
				found = false;
			} else {
				Iterator iterator = entries.iterator();

				while(true) {
					if (iterator.hasNext()) {
						StringTriple it = (StringTriple)iterator.next();
						if (!Checks.areEqual(it.getFirst(), str1) || !Checks.areEqual(it.getSecond(), str2) || !Checks.areEqual(it.getThird(), str3)) {
							continue;
						}

						found = true;
						break search;
					}

					found = false;
					break;
				}
			}

			if (!(Boolean)found) {
				settings.getPending().put(new StringTriple(str1, str2, str3));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public AddIfAbsentTask(@NotNull PluginBridge plugin, @NotNull String name, @NotNull String kind, @Nullable String value) {
		super(plugin);
		this.name = name;
		this.kind = kind;
		this.value = value;
	}
	
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
