package welsara;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddIfAbsentTask extends BaseTask {
	
	private final String name;
	private final String uuid;
	private final String address;
	
	@Override
	public void run() {
		try {
			PendingQueries queries = (PendingQueries)plugin.getPlugin(PendingQueries.class);
			Iterable entries = queries.getPending();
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
						if (!Checks.areEqual(it.getFirst(), this.name) || !Checks.areEqual(it.getSecond(), this.uuid) || !Checks.areEqual(it.getThird(), this.address)) {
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
				queries.getPending().put(new StringTriple(this.name, this.uuid, this.address));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public AddIfAbsentTask(@NotNull PluginBridge plugin, @NotNull String name, @NotNull String uuid, @Nullable String address) {
		super(plugin);
		this.name = name;
		this.uuid = uuid;
		this.address = address;
	}
	
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
