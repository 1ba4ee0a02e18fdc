package welsara;

import org.json.simple.JSONArray;

/** A JSON array (json-simple's list form), as the JSON readers of the plugin build it. */
final class ComponentArray extends JSONArray {
}
