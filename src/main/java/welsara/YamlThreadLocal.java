package welsara;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Each thread's YAML reader and writer for the YAML config serializer; sections are written as maps, in block style. */
final class YamlThreadLocal extends ConfigOptions {
   YamlThreadLocal(YamlConfigSerializer serializer) {
   }

   @Override
   protected Object initialValue() {
      ConfigRepresenter representer = new ConfigRepresenter(this);
      DumperOptions options = new DumperOptions();
      options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
      return new Yaml(representer, options);
   }
}
