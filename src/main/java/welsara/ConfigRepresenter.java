/*
 * A SnakeYAML representer that keeps the given options and sends ConfigSection values to a
 * RepresenterAdapter bound to itself.
 */
package welsara;

import org.yaml.snakeyaml.representer.Representer;

class ConfigRepresenter extends Representer {

   ConfigRepresenter(ConfigOptions options) {
      this.options = options;
      this.representers.put(ConfigSection.class, new RepresenterAdapter(this));
   }

   protected final ConfigOptions options;
}
