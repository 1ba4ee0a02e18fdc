package welsara;

import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

class YamlConfigSerializer extends ConfigSerializer {
	
	private final ThreadLocal yaml = new YamlThreadLocal(this);
	
	@Override
	public void write(ConfigSection section, Writer writer) {
		((Yaml)yaml.get()).dump(section.values, writer);
	}
	
	@Override
	public ConfigSection read(Reader reader) {
		return readOrDefault(reader, null);
	}
	
	@Override
	public ConfigSection readOrDefault(Reader reader, ConfigSection defaultValue) {
		Map map = ((Yaml)yaml.get()).loadAs(reader, LinkedHashMap.class);
		if (map == null) map = new LinkedHashMap();
		return new ConfigSection(map, defaultValue);
	}
	
	@Override
	public ConfigSection parse(String data) {
		return parseOrDefault(data, null);
	}
	
	@Override
	public ConfigSection parseOrDefault(String data, ConfigSection defaultValue) {
		Map map = ((Yaml)yaml.get()).loadAs(data, LinkedHashMap.class);
		if (map == null) map = new LinkedHashMap();
		return new ConfigSection(map, defaultValue);
	}
}
