/*
 * Declares an empty interface that only extends BaseMarker, adding no members.
 */
package welsara;

interface SourceMarker extends BaseMarker {
}
