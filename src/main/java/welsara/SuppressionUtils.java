/*
 * Empty subclass that only inherits the static addSuppressed helper of ThrowableUtils.
 */
package welsara;

final class SuppressionUtils extends ThrowableUtils {
}
