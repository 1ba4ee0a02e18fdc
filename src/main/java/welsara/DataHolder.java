/*
 * Exposes a list of items and a map index, both raw types.
 */
package welsara;

import java.util.List;
import java.util.Map;

interface DataHolder {
    List getItems();
    Map getIndex();
}
