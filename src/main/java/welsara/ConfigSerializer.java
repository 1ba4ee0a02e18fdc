package welsara;

import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

abstract class ConfigSerializer {
	
	public ConfigSerializer() {
	}
	
	private static final Map serializers = new HashMap();
	
	static {
		try {
			serializers.put(YamlConfigSerializer.class, new YamlConfigSerializer());
		} catch (NoClassDefFoundError ignored) {
		}
		try {
			serializers.put(JsonStore.class, new JsonStore());
		} catch (NoClassDefFoundError ignored) {
		}
	}
	
	public static ConfigSerializer forType(Class type) {
		return (ConfigSerializer)serializers.get(type);
	}
	
	public abstract void write(ConfigSection section, Writer writer);
	public abstract ConfigSection read(Reader reader);
	public abstract ConfigSection readOrDefault(Reader reader, ConfigSection defaults);
	public abstract ConfigSection parse(String data);
	public abstract ConfigSection parseOrDefault(String data, ConfigSection defaults);
}
