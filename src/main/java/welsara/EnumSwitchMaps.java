/*
 * Final class with no members, holding no state or behavior.
 */
package welsara;

final class EnumSwitchMaps {
}
