package welsara;

/** The per-thread YAML maker as the representer it makes knows it (see YamlThreadLocal). */
abstract class ConfigOptions extends ThreadLocal {
}
