package welsara;

import org.json.simple.JSONArray;

/** The entries of a JSON list file (another plugin's or the server's), each a {@link JsonMap}. */
final class EntryList extends JSONArray {
}
