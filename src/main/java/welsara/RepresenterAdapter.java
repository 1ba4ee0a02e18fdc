/*
 * Lets SnakeYAML write a ConfigSection by handing its values to the shared ConfigRepresenter.
 */
package welsara;

import org.yaml.snakeyaml.nodes.Node;
import org.yaml.snakeyaml.representer.Represent;

class RepresenterAdapter implements Represent {

    protected final ConfigRepresenter representer;

    @Override
    public Node representData(Object data) {
        // The cast is unconditional, so any other data type throws ClassCastException.
        return representer.represent(((ConfigSection)data).values);
    }


    RepresenterAdapter(ConfigRepresenter representer) {
        this.representer = representer;
    }
}
