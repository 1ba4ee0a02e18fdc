package welsara;

/**
 * A single query reporting whether the implementer is ready.
 */
interface Ready {
   boolean isReady();
}
