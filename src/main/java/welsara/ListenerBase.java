/*
 * Subclass of BaseHandler that adds no members of its own.
 */
package welsara;

class ListenerBase extends BaseHandler {
}
