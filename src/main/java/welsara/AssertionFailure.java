/*
 * An AssertionError subtype that adds no members and cannot be subclassed.
 */
package welsara;

public final class AssertionFailure
extends AssertionError {
}
